package fr.caldetro.android.customerarea.presentations.contracts.synthesis.card;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardsDetailsViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardsSynthesisViewModel;

public interface CardsContract {

    interface Presenter {
        void getCardList();
    }

    interface View extends BaseContract.BaseView {
        void displayOneCardDetails(CardsDetailsViewModel card);

        void displayNoCards(CardsSynthesisViewModel cardsSynthesisViewModel, Boolean bWealthManager);

        void refreshDrawerMenu();
    }
}
