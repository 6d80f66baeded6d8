/*
 * Shows one account in a picker list with its label, displayed number, a colour strip built from
 * the account colour, and a check mark controlled by isLast. bind stores the model, and the row's
 * click handler set in the constructor sends that stored model to the listener, so a click always
 * reports the account last bound to this recycled holder.
 */
package fr.caldetro.android.customerarea.viewholders.accountChooser;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.helpers.PaletteHelper;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;

public class AccountChooserViewHolder extends RecyclerView.ViewHolder {

    public final TextView mLabelTextView;
    public final TextView mNumberTextView;
    public final View mSideColorView;
    public final View mCheckView;
    /**
     * May be null; the click handler then does nothing.
     */
    public final OnClickListener mOnClickListener;
    public LightAccountViewModel mAccountViewModel;

    public AccountChooserViewHolder(View itemView, OnClickListener onClickListener) {
        super(itemView);
        mLabelTextView = itemView.findViewById(R.id.item_choose_account_label);
        mNumberTextView = itemView.findViewById(R.id.item_choose_account_number);
        mSideColorView = itemView.findViewById(R.id.item_choose_account_side_color);
        mCheckView = itemView.findViewById(R.id.item_choose_account_check_view);
        mOnClickListener = onClickListener;

        // A click before the first bind, or with no listener, is ignored because of the null
        // checks.
        itemView.setOnClickListener(view -> {
            if(mOnClickListener != null && mAccountViewModel != null) {
                mOnClickListener.onClick(mAccountViewModel);
            }
        });
    }

    public void bind(LightAccountViewModel accountVM,  boolean isLast) {
        mAccountViewModel = accountVM;

        mLabelTextView.setText(accountVM.getLabel());

        mNumberTextView.setText(accountVM.getDisplayedAccountNumber());

        // INVISIBLE rather than GONE keeps the check's space, so label and number line up the same
        // way on every row.
        mCheckView.setVisibility(isLast ? View.VISIBLE : View.INVISIBLE);

        // The eight zeros follow the x/y pairs for four corners used by GradientDrawable radii, so
        // no corner is rounded.
        GradientDrawable sideColorRect = PaletteHelper.generateRectDrawable(accountVM.getColor(), new float[]{0, 0, 0, 0, 0, 0, 0, 0});
        mSideColorView.setBackground(sideColorRect);
    }
    /**
     * Receives the model stored by the last bind of the clicked row.
     */
    public interface OnClickListener {
        void onClick(@NonNull final LightAccountViewModel item);
    }
}
