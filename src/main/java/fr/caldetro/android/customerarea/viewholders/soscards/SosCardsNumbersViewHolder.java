/*
 * Shows one SOS card number entry and builds a tracking tag for it. onBind stores the
 * SosCardNumber and derives the tag from its card type and title: generateXitiTag picks a prefix
 * per card type and launchXitiTag appends a suffix per known title. A tap hands the stored number
 * and tag to the listener's onNumberItemClicked.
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

public class SosCardsNumbersViewHolder extends RecyclerView.ViewHolder {

    public final TextView mTitle;
    public SosCardNumber mSosNumber;
    /**
     * Tag computed in onBind; it is null before the first bind and when the card type has no
     * prefix.
     */
    public String mXitiTag;

    public SosCardsNumbersViewHolder(@NonNull View view, @Nullable SosCardsNumbersAdapter.SosCardsNumbersListener listener) {
        super(view);

        this.mTitle = view.findViewById(R.id.viewholder_sos_cards_numbers_title);

        view.setOnClickListener(item -> {
            if (listener != null) {
                listener.onNumberItemClicked(mSosNumber, mXitiTag);
            }
        });
    }

    public void onBind(@NonNull SosCardNumber sosNumber) {
        this.mSosNumber = sosNumber;
        this.mTitle.setText(sosNumber.getTitle());

        // The tag is computed here rather than at tap time, so each rebind replaces the tag of the
        // previously bound number.
        mXitiTag = generateXitiTag(sosNumber.getCardType(), sosNumber.getTitle());
    }

    public final String generateXitiTag(CardType cardType, String title) {
        String xitiTag = null;
        // Card types not listed here leave the tag null, since the switch has no default; a null
        // cardType throws NullPointerException, as any switch on a null enum does.
        switch (cardType) {
            case CLEO:
                xitiTag = launchXitiTag("SOS_Carte::Carte_CLEO::", title);
                break;

            case PREMIER:
                xitiTag = launchXitiTag("SOS_Carte::Carte_PREMIER::", title);
                break;

            case INFINITE:
                xitiTag = launchXitiTag("SOS_Carte::Carte_INFINITE::", title);
                break;

            case INVENTIVE:
                xitiTag = launchXitiTag("SOS_Carte::Carte_INVENTIVE::", title);
                break;

            // Both Mastercard types share one prefix, so their tags cannot be told apart.
            case UTILICARTE_MASTERCARD:
            case UTILIPRO_MASTERCARD:
                xitiTag = launchXitiTag("SOS_Carte::Carte_UTILICARTE_MC::", title);
                break;

            case UTILICARTE:
                xitiTag = launchXitiTag("SOS_Carte::Carte_UTILICARTE::", title);
                break;

            case BUSINESS:
                xitiTag = launchXitiTag("SOS_Carte::Carte_VISA_Business::", title);
                break;

            case BUSINESS_GOLD:
                xitiTag = launchXitiTag("SOS_Carte::Carte_VISA_Business_Gold::", title);
                break;

            case EXCELLENCE:
                xitiTag = launchXitiTag("SOS_Carte::Carte_LCL_Excellence::", title);
                break;

            case PLATINUM_PLUS:
                xitiTag = launchXitiTag("SOS_Carte::Carte_Platinum_Plus::", title);
                break;
        }

        return xitiTag;
    }

    /**
     * The suffix is appended to the prefix; for example, "SOS_Carte::Carte_CLEO::" with "Je veux
     * faire opposition sur ma carte" gives "SOS_Carte::Carte_CLEO::Clic_Appel_Perdue_Volee".
     */
    public final String launchXitiTag(String baseTag, String title) {
        // Titles must match exactly, including case, trailing spaces and the kind of apostrophe;
        // any other title returns the prefix unchanged, still ending in "::", and a null title
        // throws NullPointerException.
        switch (title) {
            case "Je veux contacter mon assistant personnel":
                baseTag += "Clic_Appel_Assistant_Perso";
                break;

            case "Je veux faire opposition sur ma carte":
                baseTag += "Clic_Appel_Perdue_Volee";
                break;

            case "Je n'arrive pas à accéder aux salons d'aéroport":
                baseTag += "Clic_Acces_Salons_Aeroport";
                break;

            case "Je veux faire appel aux services d'assurance de ma carte":
                baseTag += "Clic_Appel_Services_Assurance";
                break;

            case "Je veux faire appel à la garantie annulation de billet de spectacle, achat, manque de neige":
                baseTag += "Clic_Appel_Garantie_Billet_Spectacle";
                break;

            // This case and the last one end with a space, so a title without that space falls
            // through to the bare prefix.
            case "Je veux faire appel à la garantie achat de ma carte ":
                baseTag += "Clic_Appel_Garantie_Achat";
                break;

            case "J’ai besoin d’assistance (accident, poursuite judiciaire à l’étranger…)":
                baseTag += "Clic_Appel_Services_Assistance";
                break;

            case "J'ai atteint le plafond de paiement de ma carte":
                baseTag += "Clic_Appel_Plafond_Atteint";
                break;

            case "J'ai reçu une alerte fraude LCL par SMS / Mail":
                baseTag += "Clic_Appel_Reception_Alerte_Fraude";
                break;

            case "Ma carte ne fonctionne pas ":
                baseTag += "Clic_Appel_Carte_Fonctionne_Pas";
                break;
        }
        return baseTag;
    }
}
