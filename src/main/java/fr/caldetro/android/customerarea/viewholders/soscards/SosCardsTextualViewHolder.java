/*
 * Shows one textual SOS card entry: onBind stores the SosCardNumber and a fixed tracking tag for
 * its card type, and a tap hands both to the listener's onTextualItemClicked rather than the
 * number callback used by SosCardsNumbersViewHolder.
 */
package fr.caldetro.android.customerarea.viewholders.soscards;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.adapters.soscards.SosCardsNumbersAdapter;
import fr.caldetro.android.customerarea.core.common.models.SosCardNumber;
import fr.caldetro.android.customerarea.core.common.models.enums.CardType;

public class SosCardsTextualViewHolder extends RecyclerView.ViewHolder {

    public final TextView mTitle;
    public SosCardNumber mSosNumber;
    /**
     * Set in onBind; null before any bind and for card types the switch does not list.
     */
    public String mXitiTag;

    public SosCardsTextualViewHolder(@NonNull View view, @Nullable SosCardsNumbersAdapter.SosCardsNumbersListener listener) {
        super(view);

        this.mTitle = view.findViewById(R.id.viewholder_sos_cards_numbers_title);

        view.setOnClickListener(item -> {
            if (listener != null) {
                // The listener receives the tag computed at the last bind, which may be null.
                listener.onTextualItemClicked(mSosNumber, mXitiTag);
            }
        });
    }

    public void onBind(@NonNull SosCardNumber sosNumber) {
        this.mSosNumber = sosNumber;
        this.mTitle.setText(sosNumber.getTitle());

        mXitiTag = generateXitiTag(sosNumber.getCardType());
    }

    /**
     * Unlike the numbers holder, the title plays no part: each listed card type maps to one full
     * tag ending in "Clic_Contester_Operation".
     */
    public final String generateXitiTag(CardType cardType) {
        String xitiTag = null;

        // Types not listed, such as BUSINESS, BUSINESS_GOLD and EXCELLENCE, leave the tag null; a
        // null cardType throws NullPointerException.
        switch (cardType) {
            case CLEO:
                xitiTag = "SOS_Carte::Carte_CLEO::Clic_Contester_Operation";
                break;

            case PREMIER:
                xitiTag = "SOS_Carte::Carte_PREMIER::Clic_Contester_Operation";
                break;

            case PLATINUM_PLUS:
                xitiTag = "SOS_Carte::Carte_Platinum_Plus::Clic_Contester_Operation";
                break;

            case INFINITE:
                xitiTag = "SOS_Carte::Carte_INFINITE::Clic_Contester_Operation";
                break;

            case INVENTIVE:
                xitiTag = "SOS_Carte::Carte_INVENTIVE::Clic_Contester_Operation";
                break;

            // Both Mastercard types yield the same tag.
            case UTILICARTE_MASTERCARD:
            case UTILIPRO_MASTERCARD:
                xitiTag = "SOS_Carte::Carte_UTILICARTE_MC::Clic_Contester_Operation";
                break;

            case UTILICARTE:
                xitiTag = "SOS_Carte::Carte_UTILICARTE::Clic_Contester_Operation";
                break;
        }

        return xitiTag;
    }
}
