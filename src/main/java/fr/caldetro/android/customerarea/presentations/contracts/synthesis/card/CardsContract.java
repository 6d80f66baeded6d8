/*
 * Contract for the cards synthesis. The presenter fetches the card list and the city store
 * adherent. The view, built on AbstractSynthesisContract.View, shows one card's details, a
 * no-cards state, the adherent mail registration or a city store web page by URL.
 */
package fr.caldetro.android.customerarea.presentations.contracts.synthesis.card;

import fr.caldetro.android.customerarea.core.network.models.citystore.AdherentResponse;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.AbstractSynthesisContract;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardsDetailsViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardsSynthesisViewModel;

public interface CardsContract {

    interface Presenter {
        void getCardList();

        void getAdherent();
    }

    interface View extends AbstractSynthesisContract.View {
        void displayOneCardDetails(CardsDetailsViewModel card);

        /**
         * bWealthManager is a boxed Boolean, so null can reach it.
         */
        void displayNoCards(CardsSynthesisViewModel cardsSynthesisViewModel, Boolean bWealthManager);

        void refreshDrawerMenu();

        void showRegisterMailCityStore(AdherentResponse response);

        void openWebViewCityStore(String urlCityStore);
    }
}
