/*
 * Shows the title of a SosAdvice as a header row; the title view is looked up once in the
 * constructor and onBind only replaces its text, so the holder can be rebound for any advice.
 */
package fr.caldetro.android.customerarea.viewholders.soscards;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.SosAdvice;

public class SosCardsAdviceHeaderViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    public final TextView mTitle;

    public SosCardsAdviceHeaderViewHolder(@NonNull View view) {
        super(view);

        this.mTitle = view.findViewById(R.id.viewholder_sos_cards_advice_title);
    }

    public void onBind(@NonNull SosAdvice sosAdvice) {
        this.mTitle.setText(sosAdvice.getTitle());
    }
}
