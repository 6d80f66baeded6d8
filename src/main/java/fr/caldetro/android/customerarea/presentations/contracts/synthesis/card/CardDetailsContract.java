package fr.caldetro.android.customerarea.presentations.contracts.synthesis.card;

import fr.caldetro.android.customerarea.cityexplorer.CityExplorerDataViewModel;
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;
import fr.caldetro.android.customerarea.core.network.models.card.CardCeilingWrapper;
import fr.caldetro.android.customerarea.core.network.requests.cityexplorer.GetCityExplorerPackagesQuery;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.CardDetailsPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.CardDetailsPresenter.CityExplorerState;
import fr.caldetro.android.customerarea.savingcard.SavingCardSettingsBeneficiaryModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.CardDelayedViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardDetailViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardsDetailsViewModel;
import fr.caldetro.android.customerarea.views.card.CardVisualView;
import java.util.ArrayList;
import java.util.List;

/**
 * Contract for the card detail screen, where cards are mostly addressed by int position. The
 * presenter loads details and delayed card operations, runs the ceiling, NFC, remote payment,
 * saving card and City Explorer checks, and fetches virtual card details. The view answers with
 * matching show and hide calls and reports the card on screen through getCurrentPosition. Because
 * View extends CardCommonContract.CommonView, an implementation also provides the mobile payment
 * link and strong authentication view methods.
 */
public interface CardDetailsContract {

    interface Presenter {
        void loadCardsDelayed();

        /**
         * Takes a position, like getDetailViewModel and the checks below, not a card id.
         */
        void getCardDetails(int cardPos, boolean shouldLoadPaymentContextIfSuccess);

        CardsDetailsViewModel getViewModel();

        /**
         * With getViewModel, lets the view hand the whole CardsDetailsViewModel to the presenter
         * and read it back.
         */
        public void setViewModel(CardsDetailsViewModel viewModel);

        CardDetailViewModel getDetailViewModel(int position);

        void displayCeilingRaise(int cardPosition);

        void checkIfUserCanChangeSavingCardSettings(int cardPosition, boolean savingCardIsDeactivated);

        void checkNFCAccessToModification(int cardPositon);

        void checkRemotePaymentAccessToModification(int cardPositon);

        public MarketTypeEnum getMarketChoice();

        /**
         * Unlike the position-based calls, this takes a card id, the City Explorer data and a
         * state type nested in CardDetailsPresenter, so this contract depends on that presenter
         * class.
         */
        void getCityExplorerEligibleOffers(GetCityExplorerPackagesQuery.Data data, String cardId, CityExplorerState cityExplorerState, boolean isVirtualCard);

        void virtualCardClick(int position);

        void getVirtualCardDetails(int position, String cvxValue, String cryptogramValue, String expirdateValue);

        /**
         * Takes a card id, while View.onOppositionReloaded carries an int position, so the view
         * gets back a position, not the id.
         */
        void reloadAfterOpposition(String cardId, boolean fromSynthesis);
    }

    interface View extends CardCommonContract.CommonView {
        /**
         * The four NFC and remote payment toggles each take an int argument rather than a boolean.
         */
        void activateNFC(int activateNFC);

        void deactivateNFC(int deactivateNFC);

        void activateRemotePayment(int activateRemotePayment);

        void deactivateRemotePayment(int deactivateRemotePayment);

        void showAccessError(String errorMsg);

        void showRaisePaymentCeilingButton(String amountRaisable);

        void hideRaisePaymentCeilingButton();

        /**
         * The only method declared in this View that returns a value, so the presenter can ask
         * which card is on screen.
         */
        int getCurrentPosition();

        void displayCardsDelayed(List<CardDelayedViewModel> operations);

        void displayCardDetails(CardDetailViewModel cardDetailViewModel, String dateOfDebit);

        void displayCardDetailsError(Throwable error);

        void showNFCPaymentView();

        void hideNFCPaymentView();

        void showRemotePaymentView();

        void hideRemotePaymentView();

        /**
         * NFC has two pending states as well as activated, deactivated and unavailable; remote
         * payment below has only the last three.
         */
        void showNFCPendingActivationStatus();

        void showNFCPendingDeactivationStatus();

        void showNFCActivatedStatus();

        void showNFCDeactivatedStatus();

        void showNFCUnavailable();

        void showRemotePaymentActivatedStatus();

        void showRemotePaymentDeactivatedStatus();

        void showRemotePaymentUnavailable();

        void displayVirtualCardServiceView(boolean isVisible, String cardId);

        void showVirtualCardBloopError(String blooperErrorMessage);

        void showVirtualCardErrorNotEnrolled();

        void showKeypad(String cardId);

        void openRaiseCeilingPaymentActivity(CardCeilingWrapper wrapper);

        void initSavingCardView(boolean isEligible, int totalTransaction, int balance, String transactionDate, boolean activatingSavingCard);

        void hideSavingCardView();

        /**
         * Both account lists are typed ArrayList, so callers must pass that class, not any List.
         */
        void showSettingsSavingCard(CardDetailViewModel cardDetailViewModel, ArrayList<SavingCardSettingsBeneficiaryModel> eligibleAccounts, ArrayList<SavingCardSettingsBeneficiaryModel> blockedAccountList, int actualAmount);

        void showCardExpireView(String dateStr, boolean isVirtualCard);

        void hideCardExpireView();

        void updateCityExplorerBtn(GetCityExplorerPackagesQuery.Data pkgOfferData, String accountId, CardDetailsPresenter.CityExplorerState cardState, Throwable networkError, boolean withPackage);

        void showAdvantages(CityExplorerDataViewModel pkgOfferData, CardDetailsPresenter.CityExplorerState cardState, boolean isActivationAvailable);

        /**
         * Takes no argument, unlike the Presenter's virtualCardClick(int position).
         */
        void virtualCardClick();

        /**
         * Receives cvx, date and pan as plain Strings, plus the CardVisualView.Info for the card
         * picture.
         */
        void showVirtualCardBottomSheet(String cvx, String date, String pan, CardVisualView.Info info);

        void onOppositionReloaded(int cardPosition);
    }
}
