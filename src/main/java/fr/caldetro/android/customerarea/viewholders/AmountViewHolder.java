/*
 * Binds a title and label pair into a row's title and content text views, and sets the visibility
 * of a divider when the layout has one. A null item returns early, so a recycled row keeps the
 * text from its previous bind.
 */
package fr.caldetro.android.customerarea.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.models.transverse.TitleLabel;

public class AmountViewHolder extends RecyclerView.ViewHolder {

    @Nullable
    public TextView mTitle;
    @Nullable
    public TextView mLabel;
    @Nullable
    public View mDivider;

    public AmountViewHolder(@NonNull View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.item_title);
        mLabel = itemView.findViewById(R.id.item_content);
        mDivider = itemView.findViewById(R.id.divider);
    }

    public void bind(@Nullable TitleLabel amount, boolean displayDivider) {
        if (amount == null) {
            return;
        }

        mTitle.setText(amount.getTitle());
        mLabel.setText(amount.getLabel());

        // This check lets layouts without a divider use the same holder.
        if (mDivider != null) {
            if (displayDivider) {
                mDivider.setVisibility(View.GONE);
            } else {
                mDivider.setVisibility(View.VISIBLE);
            }
        }
    }
}
