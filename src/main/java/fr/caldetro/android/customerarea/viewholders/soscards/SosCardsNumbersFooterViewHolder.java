/*
 * Footer row of the SOS card numbers list that forwards taps to the adapter's listener through
 * onNumberFooterClicked.
 */
package fr.caldetro.android.customerarea.viewholders.soscards;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.adapters.soscards.SosCardsNumbersAdapter;

public class SosCardsNumbersFooterViewHolder extends RecyclerView.ViewHolder {

    public SosCardsNumbersFooterViewHolder(@NonNull View view, @Nullable SosCardsNumbersAdapter.SosCardsNumbersListener listener) {
        super(view);

        TextView title = view.findViewById(R.id.viewholder_sos_cards_numbers_footer_title);
        // Only the title text view is clickable, not the whole footer; with a null listener taps
        // do nothing.
        title.setOnClickListener(footer -> {
            if (listener != null) {
                listener.onNumberFooterClicked();
            }
        });
    }
}
