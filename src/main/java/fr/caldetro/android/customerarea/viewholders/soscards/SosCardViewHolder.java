/*
 * Shows one card image in the SOS cards list and reports taps to the adapter's listener as a
 * zero-based card index, shifting the binding position down by one to skip the adapter's leading
 * item.
 */
package fr.caldetro.android.customerarea.viewholders.soscards;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.adapters.soscards.SosCardsAdapter;

public class SosCardViewHolder extends RecyclerView.ViewHolder {

    public ImageView mImageView;

    public SosCardViewHolder(View view, SosCardsAdapter.SosCardsClickListener listener) {
        super(view);

        mImageView = view.findViewById(R.id.viewholder_soscards_image);
        // The position is read at tap time; for example, adapter position 3 reports card index 2.
        mImageView.setOnClickListener(imageView -> {
            if (listener != null) {
                // Offset by one for the leading item of the adapter
                listener.onCardClicked(getBindingAdapterPosition() - 1);
            }
        });
    }

    public void bindImageResource(@DrawableRes int imageResource) {
        mImageView.setImageResource(imageResource);
    }

    public void setContentDescription(String resource) {
        mImageView.setContentDescription(resource);
    }
}
