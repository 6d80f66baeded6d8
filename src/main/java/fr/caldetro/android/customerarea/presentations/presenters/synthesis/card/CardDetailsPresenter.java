/*
 * Drives a bank card details screen by loading each card's data, turning it into view models and
 * telling the view what to show. For an active card, details are fetched first. Then the savings
 * option is fetched, followed by four concurrent lookups: contactless, remote payment, ceiling and
 * eligible savings accounts. The enriched model is cached in mCardDetailsList under the card's
 * list position. Later view actions (ceiling raise, saving card settings, contactless or remote
 * payment toggles, virtual card) read that cached model back by position, so they do nothing for a
 * position whose active-card load has not finished. mViewModel holds the card list that positions
 * index into; it must be set before any load and is replaced after an opposition reload. A
 * separate city explorer flow follows the details display: packages, then eligible offers, then
 * proposal offers and appointment eligibility when a specific error code comes back.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.card;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.apollographql.apollo.exception.ApolloNetworkException;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.authentication.enums.TopEnrollmentEnum;
import fr.caldetro.android.customerarea.cityexplorer.CityExplorerDataViewModel;
import fr.caldetro.android.customerarea.cloudcard.CloudCardData;
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException;
import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.network.cache.session.CardsSynthesisCache;
import fr.caldetro.android.customerarea.core.network.models.card.BankCardDetailModel;
import fr.caldetro.android.customerarea.core.network.models.card.BankCardModel;
import fr.caldetro.android.customerarea.core.network.models.card.CardCeilingWrapper;
import fr.caldetro.android.customerarea.core.network.models.card.CardListWrapperApollo;
import fr.caldetro.android.customerarea.core.network.models.card.savingsystem.CardSavingResponse;
import fr.caldetro.android.customerarea.core.network.models.card.savingsystem.ComptessysepKt;
import fr.caldetro.android.customerarea.core.network.models.card.savingsystem.ListeascKt;
import fr.caldetro.android.customerarea.core.network.requests.card.CardRepository;
import fr.caldetro.android.customerarea.core.network.requests.card.CardRequestApollo;
import fr.caldetro.android.customerarea.core.network.requests.card.GetBankCardsContactlessConsultQuery;
import fr.caldetro.android.customerarea.core.network.requests.card.GetBankCardsVadConsultQuery;
import fr.caldetro.android.customerarea.core.network.requests.card.GetCardLimitQuery;
import fr.caldetro.android.customerarea.core.network.requests.card.GetSavingsSystemOptionEligibleAccountsQuery;
import fr.caldetro.android.customerarea.core.network.requests.cityexplorer.CityExplorerRequest;
import fr.caldetro.android.customerarea.core.network.requests.cityexplorer.GetCityExplorerPackagesQuery;
import fr.caldetro.android.customerarea.core.network.requests.cityexplorer.GetCityExplorerProposalOffersQuery;
import fr.caldetro.android.customerarea.core.network.requests.enrollment.IsEnrollmentActiveQuery;
import fr.caldetro.android.customerarea.core.network.requests.graphqlenrollment.EnrollmentRequest;
import fr.caldetro.android.customerarea.core.network.requests.type.ActiveContactlessTypes;
import fr.caldetro.android.customerarea.core.utils.ProfileUtils;
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.card.CardDetailsContract;
import fr.caldetro.android.customerarea.savingcard.SavingCardSettingsBeneficiaryModel;
import fr.caldetro.android.customerarea.savingcard.SavingCardSettingsBeneficiaryModelKt;
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter;
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.CardDelayedViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardDetailViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardsDetailsViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardsDetailsViewModelExtKt;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.SavingsSystemOptionEligibleAccountsWrapper;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.SavingsSystemOptionWrapper;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import morpho.ccmid.sdk.model.KeyringStatus;

import org.apache.commons.lang3.StringUtils;

/**
 * Several fields used below (userSession, accessRightManager, cachesProvider, context,
 * cloudCardProvider, appointmentDelegate, xitiManager) are not declared here, so they come from
 * the superclass chain, as do start and startOnViewAttached.
 */
public class CardDetailsPresenter extends CardCommonPresenter<CardDetailsContract.View> implements CardDetailsContract.Presenter {

    /**
     * Card list that every cardPos/position argument indexes into; it is null until setViewModel
     * or onReloadAfterOppositionSuccess assigns it, and most methods dereference it directly.
     */
    public CardsDetailsViewModel mViewModel;

    /**
     * Beneficiaries currently configured on the saving card, rebuilt by initSavingCardView for
     * whichever card was displayed last; checkIfUserCanChangeSavingCardSettings hands these same
     * lists to the view whatever position it is given.
     */
    public ArrayList<SavingCardSettingsBeneficiaryModel> mBeneficiaries = new ArrayList<>();
    /**
     * Accounts and associations that may be chosen as beneficiaries, rebuilt alongside
     * mBeneficiaries from the eligible-accounts response.
     */
    public ArrayList<SavingCardSettingsBeneficiaryModel> mAvailableBeneficiaries = new ArrayList<>();

    public CardRequestApollo mCardRequestApollo;

    /**
     * Detail models keyed by card position; only getCardOptions writes here, so inactive cards
     * fetched through getCardsDetailSingle get no entry.
     */
    @NonNull
    public SparseArray<CardDetailViewModel> mCardDetailsList;

    public CityExplorerRequest mCityExplorerRequest;
    public EnrollmentRequest mEnrollmentRequest;

    /**
     * Filled by field injection when injectComponent runs; only loadCardsDelayedSingle uses it.
     */
    @Inject
    public CardRepository cardRepository;

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    /**
     * Request objects are taken from the request manager once, at construction, so every later
     * load reuses the same instances.
     */
    public CardDetailsPresenter() {
        mCardRequestApollo = getWsRequestManager().getCardRequestApollo();
        mCityExplorerRequest = getWsRequestManager().getCityExplorerRequest();
        mEnrollmentRequest = getWsRequestManager().getEnrollmentRequestApollo();
        mCardDetailsList = new SparseArray<>();
    }

    @Override
    public void loadCardsDelayed() {
        // The error callback ignores the throwable and goes through loadCardsDelayedOnError, so
        // the view is told about failure by receiving null rather than an exception.
        start("load_accounts", loadCardsDelayedSingle(), this::loadCardsDelayedOnNext, (view, throwable) -> loadCardsDelayedOnError(view));
    }

    @NonNull
    public final Single<List<CardDelayedViewModel>> loadCardsDelayedSingle() {
        // The contract number comes from the profile active at the moment the Single is built, not
        // when it is subscribed.
        String numeroContrat = ProfileUtils.getContractNumber(userSession.getCurrentProfile());
        return cardRepository.getDDCards(numeroContrat, true)
                .map((data) -> CardDelayedViewModel.build(data.getGetDDCards()));
    }

    @VisibleForTesting
    public void loadCardsDelayedOnNext(@NonNull CardDetailsContract.View view, @NonNull List<CardDelayedViewModel> cardsDelayedData) {
        view.displayCardsDelayed(cardsDelayedData);
    }

    @VisibleForTesting
    public void loadCardsDelayedOnError(@NonNull CardDetailsContract.View view) {
        // Null is the failure signal for displayCardsDelayed; a successful but empty load would
        // pass an empty list instead.
        view.displayCardsDelayed(null);
    }

    @Override
    public void getCardDetails(final int cardPos, final boolean shouldLoadPaymentContextIfSuccess) {
        // The task key includes the position, so loads for different cards run under different
        // keys, e.g. position 2 gives "get_cards_details2". The last callback triggers the mobile
        // payment context load only when the caller asked for it.
        start("get_cards_details" + cardPos, getAllCardInfoSingle(cardPos).toObservable(),
                (view, cardDetails) -> onGetCardDetailsSuccess(view, cardDetails, cardPos),
                CardDetailsContract.View::displayCardDetailsError, (view) -> {
                    if (shouldLoadPaymentContextIfSuccess) loadMobilePaymentContext();
                });
    }

    public final Single<CardDetailViewModel> getAllCardInfoSingle(final int cardPos) {
        // List.get throws synchronously for a bad position, so the catch turns that into an error
        // Single which reaches displayCardDetailsError like any network failure.
        try {
            CardViewModel card = mViewModel.getCards().get(cardPos);

            return getCardsDetailSingle(cardPos, card.getId(), card.getStatus());
        } catch (IndexOutOfBoundsException e) {
            GlobalLogger.log(e);
            return Single.error(e);
        }
    }

    /**
     * The savings option call runs first because its wrapper is needed inside the zip combiner.
     * Every source in the zip has its own error fallback, and a failure anywhere still stores and
     * emits the unenriched model through the final onErrorReturn.
     */
    public final Single<CardDetailViewModel> getCardOptions(final int cardPos, final CardDetailViewModel detailViewModel, final String cardId) {

        return getSavingCard(cardId)
                .flatMap(savingCardWrapper ->
                        Single.zip(getCheckNFCSingle(cardId),
                        getCheckRemotePaymentSingle(cardId),
                        getListSavingCard(cardId),
                        getCheckCeilingSingle(cardId, cachesProvider.getSessionCache().getCardsSynthesisCache().getNewCeiling(cardId) != null),
                        (nfcData, remotePaymentData, savingCardWrapperList, ceilingData) ->
                                detailViewModel.updateCardStatus(detailViewModel)
                                        .updateNFCData(detailViewModel, nfcData)
                                        .updateRemotePaymentData(detailViewModel, remotePaymentData, getAccessRightManager())
                                        .updateRaiseCeilingData(detailViewModel, ceilingData, getAccessRightManager(), context)
                                        .updateCardSavingData(detailViewModel, savingCardWrapper, savingCardWrapperList)
                                        .updateCardOperationData(detailViewModel)))
                                        .map(cardDetailsModelWrapper -> {
                                            // Storing here is what later lets displayCeilingRaise,
                                            // checkNFCAccessToModification and the other action
                                            // handlers find this card by position.
                                            addCardDetailViewModelToList(cardPos, cardDetailsModelWrapper);
                                            return cardDetailsModelWrapper;
                                        }).onErrorReturn(error -> {
                                            // On failure the base details are still cached and
                                            // returned, so the screen shows the card without
                                            // options instead of an error.
                                            addCardDetailViewModelToList(cardPos, detailViewModel);
                                            return detailViewModel;
                                        });
    }

    /**
     * SparseArray.put replaces any earlier entry for the same position, so reloading a card
     * overwrites its previous model.
     */
    public final void addCardDetailViewModelToList(int cardPos, CardDetailViewModel card) {
        mCardDetailsList.put(cardPos, card);
    }

    public Single<CardDetailViewModel> getCardsDetailSingle(int cardPos, String cardId, BankCardModel.BankCardStatus cardStatus) {
        // Only ACTIVE goes through getCardOptions; any other status uses the inactive-card request
        // and skips options and the mCardDetailsList write.
        if (cardStatus == BankCardModel.BankCardStatus.ACTIVE) {
            return mCardRequestApollo.getCardDetails(cardId).map(response -> {
                // The synthesis cache is read when the response arrives, so it reflects any
                // ceiling update made in the meantime.
                final CardsSynthesisCache cardsSynthesisCache = getCachesProvider().getSessionCache().getCardsSynthesisCache();
                return CardDetailViewModel.build(getContext(), getUserSession(), cardsSynthesisCache, cardId, new BankCardDetailModel(response));
            }).flatMap(cardDetailViewModel -> getCardOptions(cardPos, cardDetailViewModel, cardId));
        } else {
            // The list model is re-read by position because the inactive-card request also needs
            // the internal card id, which is not passed in.
            final CardViewModel inactiveCardViewModel = mViewModel.getCards().get(cardPos);

            return mCardRequestApollo
                    .getInactiveCardDetails(cardId, inactiveCardViewModel.getInternalCardId())
                .map(response -> {
                    final CardsSynthesisCache cardsSynthesisCache = getCachesProvider().getSessionCache().getCardsSynthesisCache();
                    return CardDetailViewModel.build(getContext(), getUserSession(), cardsSynthesisCache,
                                cardId, new BankCardDetailModel(response));
                });
        }
    }

    public void onGetCardDetailsSuccess(@NonNull CardDetailsContract.View view, @NonNull final
    CardDetailViewModel cardDetails, int cardPosition) {
        //If user has not changed the selection of cards in the time
        if (view.getCurrentPosition() == cardPosition) {
            // The number shown on the list model is refreshed from the details response before
            // anything is displayed.
            CardViewModel myCardLocVM = mViewModel.getCards().get(cardPosition);
            myCardLocVM.setNumber(cardDetails.getVisualInfo().getNumber());
            final String cardId = cardDetails.getId();
            // With the city explorer right and a card id, the details display is delayed until the
            // packages request ends; both its success and its error callbacks display the details
            // first and then the city explorer state.
            if (accessRightManager.checkGlobalAccessRight(AccessRight.CITY_EXPLORER).hasAccess() && cardId != null) {
                start("get_city_explrer_task", getCityExplorerPackagesSingle(cardId), (viewWithCityExplorerInfo, cityExplorerDataViewModel) -> {
                            onGetCardDetailsSuccess(viewWithCityExplorerInfo, cardDetails, myCardLocVM);
                            displayCityExplorer(viewWithCityExplorerInfo, cityExplorerDataViewModel, cardId, cardDetails.isVirtualCard());
                        },
                        (viewWithCityExplorerInfo, throwable) -> {
                            onGetCardDetailsSuccess(viewWithCityExplorerInfo, cardDetails, myCardLocVM);
                            displayCityExplorerError(viewWithCityExplorerInfo, throwable, cardId, cardDetails.isVirtualCard());

                        });

            } else {
                onGetCardDetailsSuccess(view, cardDetails, myCardLocVM);
            }
        }
    }

    /**
     * Details are shown with the debit date from the list model; settings and options follow only
     * for an ACTIVE card, so inactive cards show details alone.
     */
    public final void onGetCardDetailsSuccess(@NonNull CardDetailsContract.View view, @NonNull final
    CardDetailViewModel cardDetails, @NonNull final CardViewModel myCardLocVM) {

        view.displayCardDetails(cardDetails, myCardLocVM.getDatePrelevment());

        boolean cardActive = cardDetails.getCardStatus() == BankCardModel.BankCardStatus.ACTIVE;
        if (cardActive) {
            showActiveCardSettingsAndOptions(view, cardDetails);
        }
    }

    public final void showActiveCardSettingsAndOptions(@NonNull CardDetailsContract.View view, @NonNull final
    CardDetailViewModel cardDetails) {

        // The virtual card service view is updated for every active card, with the card's virtual
        // flag and id.
        view.displayVirtualCardServiceView(cardDetails.isVirtualCard(), cardDetails.getCamcaaId());

        //nfc
        if (cardDetails.showNFC()) {
            view.showNFCPaymentView();
            setNFCViewStatus(view, cardDetails);
        } else {
            view.hideNFCPaymentView();
        }

        //remote payment
        if (cardDetails.showRemotePayment()) {
            view.showRemotePaymentView();
            setRemotePaymentViewStatus(view, cardDetails);
        } else {
            view.hideRemotePaymentView();
        }

        //raise payment ceiling
        boolean ceilingRaiseAvailable = cardDetails.showRaiseCeiling();
        if (ceilingRaiseAvailable) {
            // A new ceiling from the web service takes priority for the button label; the current
            // ceiling is used only when that value is null.
            String newCeilingFromWS = cardDetails.getNewCeilingForBanner();
            view.showRaisePaymentCeilingButton(newCeilingFromWS == null ? cardDetails.getCurrentCeiling() : newCeilingFromWS);
        } else {
            view.hideRaisePaymentCeilingButton();
        }

        //saving card
        Profile currentProfile = userSession.getCurrentProfile();
        // The saving card is offered only to a physical-person profile; with no current profile it
        // is hidden too.
        boolean canUseSavingCard = currentProfile != null && currentProfile.isPhysicalPerson();
        if (canUseSavingCard) {
            boolean savingCardVisible = cardDetails.isShowSavingCard();
            if (savingCardVisible) {
                initSavingCardView(view, cardDetails);
            } else {
                view.hideSavingCardView();
            }
        } else {
            view.hideSavingCardView();
        }

        // The expiry banner is shown or hidden on each call, so a card that is no longer expiring
        // clears a banner left by a previous card.
        if (cardDetails.isExpiring()){
            view.showCardExpireView(cardDetails.getExpirationText(), cardDetails.isVirtualCard());
        }else{
            view.hideCardExpireView();
        }

    }

    /**
     * Both beneficiary lists are cleared first because they are shared fields; without this,
     * showing a second card would append to the first card's entries.
     */
    public final void initSavingCardView(@NonNull CardDetailsContract.View view, @NonNull CardDetailViewModel detailViewModel) {
        //Init saving card
        mBeneficiaries.clear();
        mAvailableBeneficiaries.clear();

        initBeneficiaries(detailViewModel.getCardSaving());

        initAvailableBeneficiaries(detailViewModel.getCardSavingList());

        List<String> beneficiaryLabelFormattedList = new ArrayList<>();

        for (SavingCardSettingsBeneficiaryModel beneficiary : mBeneficiaries) {
            beneficiaryLabelFormattedList.add(SavingCardSettingsBeneficiaryModelKt.getDisplayLabel(beneficiary));
        }

        // Labels are joined with " / ", e.g. two beneficiaries labelled A and B give "A / B"; with
        // no beneficiaries the joined text is empty.
        String beneficiaryLabelFormatted = StringUtils.join(beneficiaryLabelFormattedList, " / ");
        view.initSavingCardView(detailViewModel.isSavingCardActivated(),
                detailViewModel.getAmountSaving(),
                detailViewModel.getSavingTranferFrequency(),
                beneficiaryLabelFormatted,
                detailViewModel.isVirtualCard());
    }

    /**
     * A missing wrapper or a missing list adds nothing; entries for which the isEmpty extension
     * returns true are skipped, so accounts come before associations in the result.
     */
    public final void initAvailableBeneficiaries(@NonNull GetSavingsSystemOptionEligibleAccountsQuery.Data cardSavingList) {
        GetSavingsSystemOptionEligibleAccountsQuery.GetSavingsSystemOptionEligibleAccounts getSavingsSystemOptionEligibleAccounts = cardSavingList.getGetSavingsSystemOptionEligibleAccounts();

        List<GetSavingsSystemOptionEligibleAccountsQuery.EligibleAccountList> eligibleAccountList = getSavingsSystemOptionEligibleAccounts == null ? null : getSavingsSystemOptionEligibleAccounts.getEligibleAccountList();
        if (eligibleAccountList != null) {
            for (GetSavingsSystemOptionEligibleAccountsQuery.EligibleAccountList account : eligibleAccountList) {
                if (!ComptessysepKt.isEmpty(account)) {
                    mAvailableBeneficiaries.add(SavingCardSettingsBeneficiaryModel.createAccount(account.getAccountLabel(), account));
                }
            }
        }

        List<GetSavingsSystemOptionEligibleAccountsQuery.EligibleAssociationList> eligibleAssociationList = getSavingsSystemOptionEligibleAccounts == null ? null : getSavingsSystemOptionEligibleAccounts.getEligibleAssociationList();
        if (eligibleAssociationList != null) {
            for (GetSavingsSystemOptionEligibleAccountsQuery.EligibleAssociationList association : eligibleAssociationList) {
                if (!ListeascKt.isEmpty(association)) {
                    mAvailableBeneficiaries.add(SavingCardSettingsBeneficiaryModel.createAssociation(association));
                }
            }
        }
    }

    /**
     * Adds at most four entries, in a fixed order: first account, second account, first
     * association, second association, each only when its has-check is true. Account entries pass
     * the label twice.
     */
    public final void initBeneficiaries(@NonNull CardSavingResponse cardSaving) {
        if (cardSaving.hasFirstAccountBeneficiary()) {
            mBeneficiaries.add(SavingCardSettingsBeneficiaryModel.createAccount(cardSaving.getAccountLabel1(),
                    cardSaving.getAccountLabel1(),
                    cardSaving.getAccountHolder1(),
                    cardSaving.getFirstAccountIdentifier(),
                    cardSaving.getAccountAgencyCode1(),
                    cardSaving.getAccountNumber1(),
                    cardSaving.getAccountType1()));
        }

        if (cardSaving.hasSecondAccountBeneficiary()) {
            mBeneficiaries.add(SavingCardSettingsBeneficiaryModel.createAccount(cardSaving.getAccountLabel2(),
                    cardSaving.getAccountLabel2(),
                    cardSaving.getAccountHolder2(),
                    cardSaving.getSecondAccountIdentifier(),
                    cardSaving.getAccountAgencyCode2(),
                    cardSaving.getAccountNumber2(),
                    cardSaving.getAccountType2()));
        }

        if (cardSaving.hasFirstAssociationBenificiary()) {
            mBeneficiaries.add(SavingCardSettingsBeneficiaryModel.createAssociation(cardSaving.getFirstAssociationLabel(),
                    cardSaving.getAssociationCode1()));
        }

        if (cardSaving.hasSecondAssociationBenificiary()) {
            mBeneficiaries.add((SavingCardSettingsBeneficiaryModel.createAssociation(cardSaving.getSecondAssociationLabel(),
                    cardSaving.getAssociationCode2())));
        }
    }

    @NonNull
    public CardsDetailsViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@NonNull CardsDetailsViewModel viewModel) {
        mViewModel = viewModel;
    }

    /**
     * Returns null for a position never stored, which every action handler below checks before
     * acting.
     */
    @Nullable
    public CardDetailViewModel getDetailViewModel(int position) {
        return mCardDetailsList.get(position);
    }

    @Override
    public void displayCeilingRaise(int cardPosition) {
        // Nothing happens without a stored model or an attached view.
        CardDetailViewModel cardDetailViewModel = getDetailViewModel(cardPosition);

        if (cardDetailViewModel != null && getView() != null) {

            String accessError = mViewModel.getRaisePaymentCeilingAccessError();
            final CardCeilingWrapper ceiling = cardDetailViewModel.getCardCeilingWrapper();
            // With a ceiling wrapper, a tracking action is sent and the raise screen opens;
            // without one, the access error text from the card list model is shown instead.
            if (ceiling != null) {
                xitiManager.sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::Clic_Detail_Plafond");
                getView().openRaiseCeilingPaymentActivity(ceiling);
            } else {
                getView().showAccessError(accessError);
            }
        }
    }

    @Override
    public void checkIfUserCanChangeSavingCardSettings(int cardPosition, boolean savingCardIsDeactivated) {
        CardDetailViewModel cardDetailViewModel = getDetailViewModel(cardPosition);
        if (cardDetailViewModel != null && getView() != null) {
            // The access error checked depends on direction: activation error when the saving card
            // is off, settings error when it is on. A non-empty string blocks everything else.
            String accessError = savingCardIsDeactivated ? mViewModel.getSavingCardActivationError() : mViewModel.getSavingCardSettingsError();

            if (!TextUtils.isEmpty(accessError)) {
                getView().showAccessError(accessError);
            } else if (!cardDetailViewModel.isVirtualCard() && (cardDetailViewModel.getCardSavingError() != null || cardDetailViewModel.getCardSavingListError() != null)) {
                //error message from WS
                getView().showNetworkError(cardDetailViewModel.getCardSavingError() != null ? cardDetailViewModel.getCardSavingError() : cardDetailViewModel.getCardSavingListError(), WSErrorMsgSource.CMS_WS_DEFAULT);
            } else if (!cardDetailViewModel.isVirtualCard() && !cardDetailViewModel.hasAccountOrAssociationBeneficiary()) {
                //no account or no association
                getView().showNetworkError(new IllegalArgumentException("no account or association"));
            } else {
                // The shared beneficiary lists reflect the card last passed to initSavingCardView,
                // not necessarily cardPosition.
                getView().showSettingsSavingCard(cardDetailViewModel, mBeneficiaries, mAvailableBeneficiaries, cardPosition);
            }
        }
    }

    public final void setNFCViewStatus(@NonNull CardDetailsContract.View view, CardDetailViewModel cardDetails){
        // Only values 0 to 3 are recognised; any other status, such as a fallback value, shows the
        // unavailable state.
        switch (cardDetails.getNFCStatus()) {
            case 0: //activated
                view.showNFCActivatedStatus();
                break;
            case 1: //pending activation
                view.showNFCPendingActivationStatus();
                break;
            case 2: //deactivated
                view.showNFCDeactivatedStatus();
                break;
            case 3: //pending deactivation
                view.showNFCPendingDeactivationStatus();
                break;
            default:
                view.showNFCUnavailable();
                break;
        }
    }

     public final void setRemotePaymentViewStatus(@NonNull CardDetailsContract.View view, CardDetailViewModel cardDetails){
         // Only 0 and 2 are recognised here; 1, 3 or any other value shows unavailable, e.g.
         // status 1 falls to the last branch.
         if(cardDetails.getRemotePaymentStatus() == 0) {
             view.showRemotePaymentActivatedStatus();
         }else if(cardDetails.getRemotePaymentStatus() == 2) {
             view.showRemotePaymentDeactivatedStatus();
         }else{
             view.showRemotePaymentUnavailable();
         }
     }

    public final Single<GetBankCardsContactlessConsultQuery.Data> getCheckNFCSingle(String cardId){
        // Fallback used both when access is refused and when the request fails: empty strings,
        // EMPTY contactless type and false.
        final GetBankCardsContactlessConsultQuery.Data defaultData = new GetBankCardsContactlessConsultQuery.Data(
                new GetBankCardsContactlessConsultQuery.GetBankCardsContactlessConsult("","",ActiveContactlessTypes.EMPTY, false));
        // defer makes the access-right check run at subscription time. Both activation and
        // deactivation rights are required, and lacking either one returns the fallback without a
        // network call.
        return Single.defer(() -> {
            for (AccessRight accessRight : new AccessRight[]{AccessRight.ACTIVATE_NFC_PAYMENT,AccessRight.DISABLE_NFC_PAYMENT}) {
                if (!accessRightManager.checkGlobalAccessRight(accessRight).hasAccess()) {
                    return Single.just(defaultData);
                }
            }
            return mCardRequestApollo.getBankCardsContactlessConsult(cardId);
        }).onErrorReturnItem(defaultData);
    }

    public final Single<GetBankCardsVadConsultQuery.Data> getCheckRemotePaymentSingle(String cardId) {
        // A failed remote payment lookup becomes a result with both flags false and an empty
        // trailing string, so the zip is not interrupted.
        return mCardRequestApollo.getBankCardsVadConsult(cardId)
                .onErrorReturnItem(
                        new GetBankCardsVadConsultQuery.Data(new GetBankCardsVadConsultQuery.GetBankCardsVadConsult("BankCardsVadResult", false, false, "")
                        ));
    }

    public final Single<GetCardLimitQuery.Data> getCheckCeilingSingle(String cardId, boolean changeCeiling) {
        // A failed limit lookup becomes a standard threshold with empty strings and zero amounts
        // and an empty list, so the zip still completes.
        return mCardRequestApollo.getCardLimit(cardId, changeCeiling)
                .onErrorReturnItem(
                        new GetCardLimitQuery.Data(new GetCardLimitQuery.GetCardLimit("CardLimitResult", false, new GetCardLimitQuery.StandardThreshold("StandardThreshold", "", 0, "", 0, "", 0, ""), new ArrayList<>())
                        ));
    }

    public final Single<SavingsSystemOptionWrapper> getSavingCard(String cardId) {
        // Success and failure are both wrapped as data, so an error travels into the detail model
        // instead of failing the zip.
        return mCardRequestApollo.getSavingsSystemOption(cardId)
                .map(SavingsSystemOptionWrapper::withData)
                .onErrorReturn(SavingsSystemOptionWrapper::withError);
    }


    public final Single<SavingsSystemOptionEligibleAccountsWrapper> getListSavingCard(String cardId) {
        // The contract number is read from the current profile when this method runs, inside the
        // savings option flatMap.
        final String contractNumber = userSession.getCurrentProfile().getContractNumber();
        return mCardRequestApollo.getSavingsSystemOptionEligibleAccounts(cardId, contractNumber)
                .map(SavingsSystemOptionEligibleAccountsWrapper::withData)
                .onErrorReturn(SavingsSystemOptionEligibleAccountsWrapper::withError);
    }

    /**
     * Only statuses 0 and 2 lead anywhere: 0 asks to deactivate, 2 to activate. An empty or null
     * access error string means the action is allowed; pending and unknown states do nothing.
     */
    @Override
    public void checkNFCAccessToModification(final int cardPositon) {
        CardDetailViewModel cardDetailViewModel = getDetailViewModel(cardPositon);
        if (cardDetailViewModel != null && getView() != null) {
            switch (cardDetailViewModel.getNFCStatus()) {
                case 0: //desactivation
                    String nfcDesactivationAccessError = mViewModel.getNFCDeactivationError();
                    if (TextUtils.isEmpty(nfcDesactivationAccessError)) {
                        getView().deactivateNFC(cardPositon);
                    } else {
                        getView().showAccessError(nfcDesactivationAccessError);
                    }
                    break;
                case 2: //activation
                    String nfcActivationAccessError = mViewModel.getNFCActivationError();
                    if (TextUtils.isEmpty(nfcActivationAccessError)) {
                        getView().activateNFC(cardPositon);
                    } else {
                        getView().showAccessError(nfcActivationAccessError);
                    }
                    break;
                default:
                    //no nfc management available
                    break;
            }
        }
    }

    @Override
    public void checkRemotePaymentAccessToModification(final int cardPositon) {
        CardDetailViewModel cardDetailViewModel = getDetailViewModel(cardPositon);
        if (cardDetailViewModel != null && getView() != null) {
            switch (cardDetailViewModel.getRemotePaymentStatus()) {
                case 0: //desactivation
                    String nfcDesactivationAccessError = mViewModel.getRemotePaymentDeactivationError();
                    if (TextUtils.isEmpty(nfcDesactivationAccessError)) {
                        getView().deactivateRemotePayment(cardPositon);
                    } else {
                        getView().showAccessError(nfcDesactivationAccessError);
                    }
                    break;
                case 2: //activation
                    String nfcActivationAccessError = mViewModel.getRemotePaymentActivationError();
                    if (TextUtils.isEmpty(nfcActivationAccessError)) {
                        getView().activateRemotePayment(cardPositon);
                    } else {
                        getView().showAccessError(nfcActivationAccessError);
                    }
                    break;
                default:
                    //no remote payment management available
                    break;
            }
        }
    }

    public MarketTypeEnum getMarketChoice() {
        // Returns null when no profile is active, so callers must handle a missing market.
        return getUserSession().getCurrentProfile() == null ? null : getUserSession().getCurrentProfile().getMarketChoice();
    }

    /**
     * State passed to the view: ACTIVATED when packages carry a renewal date, CANCELLATION when
     * they do not, DEACTIVATED on error code A004, and UNDEFINED on other package errors and for
     * proposal offers.
     */
    public enum CityExplorerState {
        ACTIVATED,
        CANCELLATION,
        DEACTIVATED,
        UNDEFINED
    }

    public final Single<GetCityExplorerPackagesQuery.Data> getCityExplorerPackagesSingle(@NonNull String cardId) {
        return mCityExplorerRequest.getCityExplorerPackages(cardId);
    }


    public final void displayCityExplorer(@NonNull CardDetailsContract.View view, @NonNull GetCityExplorerPackagesQuery.Data cityExplorerPackagesData, @NonNull String cardId, boolean isVirtualCard){
        // The progress dialog is hidden only in the not-activated branch; the activated branch
        // leaves it to the later offers request when that request runs.
        if(isCityExplorerActivated(cityExplorerPackagesData)){
            view.updateCityExplorerBtn(cityExplorerPackagesData, cardId, CityExplorerState.ACTIVATED, null, isVirtualCard);
            // The eligible offers are opened straight away only when the list model asks for it
            // and holds exactly one card.
            if (shouldOpenCityExplorerImmediately()) {
                getCityExplorerEligibleOffers(cityExplorerPackagesData, cardId, CityExplorerState.ACTIVATED, isVirtualCard);
            }
        }
        else{
            view.hideProgressDialog();
            view.updateCityExplorerBtn(cityExplorerPackagesData, cardId, CityExplorerState.CANCELLATION, null, isVirtualCard);
        }
    }

    /**
     * Get The current Eligible Offers
     * @param cardId
     */
    @Override
    public void getCityExplorerEligibleOffers(@Nullable GetCityExplorerPackagesQuery.Data data, String cardId, CityExplorerState cityExplorerState, boolean isVirtualCard) {
        // A failed offers request goes to displayCityExplorerErrorNew, which may switch to
        // proposal offers instead of showing an error.
        start("get_city_explorer_elligible_task", getCurrentActiveOffer(cardId, data), (viewWithEligibilityInfo, activeOffer) ->
                        viewWithEligibilityInfo.showAdvantages(activeOffer, cityExplorerState, isVirtualCard),
                (viewWithEligibilityInfo, throwable) ->
                        displayCityExplorerErrorNew(viewWithEligibilityInfo, throwable, cardId, isVirtualCard));
    }

    public final Single<CityExplorerDataViewModel> getCurrentActiveOffer(String cardId, @Nullable GetCityExplorerPackagesQuery.Data cityExplorerPackagesData) {
        // The packages data may be null, as when the caller came from an A004 error, and is passed
        // through unchanged to the builder.
        return mCityExplorerRequest.getCityExplorerEligibleOffer(cardId).map(d -> CityExplorerDataViewModel.build(d, cityExplorerPackagesData, cardId));
    }

    /**
     * Whether the city explorer package is activated (it has a renewal date)
     */
    public final boolean isCityExplorerActivated(GetCityExplorerPackagesQuery.Data data){
        // Activated means non-null data, non-null packages and a non-empty renewal date; an empty
        // string counts as not activated.
        return data != null && data.getGetCityExplorerPackages() != null && (data.getGetCityExplorerPackages().getRenewalDate() != null && !data.getGetCityExplorerPackages().getRenewalDate().isEmpty());
    }


    public boolean shouldOpenCityExplorerImmediately() {
        // For example, the flag set with two cards gives false, so the offers are not opened
        // automatically.
        return (getViewModel().getOpenCityExplorer() && getViewModel().getCards().size() == 1);
    }


    @Override
    public void virtualCardClick(int position) {
        // Runs once a view is attached. A missing access right shows its own error inside
        // hasVirtualCardBloop, a non-enrolled user gets the not-enrolled error, and a position
        // with no stored model is ignored.
        startOnViewAttached("load_virtual_card_bloop", view -> {
            if(hasVirtualCardBloop(view)){
                if (userIsEnrolled()) {
                    CardDetailViewModel cardDetailViewModel = getDetailViewModel(position);
                    if (cardDetailViewModel != null) {
                        String cardId = cardDetailViewModel.getId();
                        isEnrollmentActive(view, cardId);
                    }
                } else {
                    view.showVirtualCardErrorNotEnrolled();
                }
            }
        });
    }

    public final void isEnrollmentActive(CardDetailsContract.View view, String cardId) {
        // The progress dialog opens before the request; the error path and the active-enrollment
        // path close it.
        view.showProgressDialog();
        String uiInternalIdObs = userSession.getCurrentProfile().getIdInterneUI();
        CardDetailsPresenter self = this;
        // The operation type value and the profile's internal UI id identify which enrollment is
        // checked; the current profile is dereferenced without a null check.
        start("is_enrollment_task",
                mEnrollmentRequest.isEnrollmentActive(BaseStrongAuthPresenter.OperationType.VIRTUAL_CARD.getValue(), uiInternalIdObs),
                (view1, data) -> isEnrollmentActiveSuccess(view1, data, cardId),
                (view1, error) -> self.isEnrollmentActiveError(view1, error)
                );

    }


    public final void isEnrollmentActiveSuccess(@NonNull CardDetailsContract.View view, IsEnrollmentActiveQuery.Data data, String cardId) {
        // With an active enrollment the keypad opens for this card; otherwise the strong-auth
        // eligibility flow starts with the card id serialised to JSON, and the dialog is left
        // open.
        if (data.isEnrollmentActive()) {
            view.hideProgressDialog();
            view.showKeypad(cardId);
        } else {
            isEligibleMfa(BaseStrongAuthPresenter.OperationType.VIRTUAL_CARD, CardId.build(cardId).toJson());
        }
    }


    public final void isEnrollmentActiveError(CardDetailsContract.View view, Throwable throwable) {
        view.hideProgressDialog();
        view.showNetworkError(throwable);
    }

    @Override
    public void getVirtualCardDetails(int position, String cvxValue, String cryptogramValue, String expirdateValue) {
        // The entered values are shown alongside the stored card's visual info; with no stored
        // model for the position nothing is shown.
        startOnViewAttached("load_virtual_card", view -> {
            CardDetailViewModel cardDetailViewModel = getDetailViewModel(position);
            if (cardDetailViewModel != null) {
                view.showVirtualCardBottomSheet(cvxValue, cryptogramValue, expirdateValue,cardDetailViewModel.getVisualInfo());

            }
        });

    }

    @Override
    public void reloadAfterOpposition(String cardId, boolean fromSynthesis) {
        // Reloads the whole card list, not just the card placed in opposition, so positions may
        // change.
        start("reload_accounts_task", getCardListWithFirstDetails(), (view, cardListWrapperApollo) ->
                onReloadAfterOppositionSuccess(view, cardListWrapperApollo, cardId, fromSynthesis), this::onReloadAfterOppositionError);
    }

    @VisibleForTesting
    public void onReloadAfterOppositionSuccess(@NonNull CardDetailsContract.View view, @NonNull CardListWrapperApollo cardListWrapperApollo, String operatedCardId, boolean fromSynthesis) {
        // A null card list leaves mViewModel untouched and skips the callback, but the progress
        // dialog is still hidden below.
        if (cardListWrapperApollo.getCards() != null) {
            mViewModel = CardsDetailsViewModel.build(context, cardListWrapperApollo.getCards(), userSession,accessRightManager);
            int position;
            if (fromSynthesis) {
                // From the synthesis, the operated card is found by id; otherwise the extension
                // helper picks the position from the rebuilt model and the card id.
                position = findCardPosition(operatedCardId);
            } else {
                position = CardsDetailsViewModelExtKt.findLastRecentInactiveCard(mViewModel, operatedCardId);
            }
            view.onOppositionReloaded(position);
        }
        view.hideProgressDialog();
    }

    public final int findCardPosition(String operatedCardId) {
        // Linear search by id that returns 0 when no card matches, e.g. ids [a, b, c] give 1 for b
        // and 0 for z.
        int position = 0;
        for (CardViewModel cardViewModel : mViewModel.getCards()) {
            if (cardViewModel.getId().equals(operatedCardId)) {
                return position;
            }
            position++;
        }
        return 0;
    }

    @VisibleForTesting
    public void onReloadAfterOppositionError(@NonNull CardDetailsContract.View view, @NonNull Throwable throwable) {
        // The error itself is dropped; only the dialog is closed.
        view.hideProgressDialog();
    }

    public final Single<CardListWrapperApollo> getCardListWithFirstDetails() {
        Profile profile = userSession.getCurrentProfile();
        // A missing profile or contract number becomes an empty string, so the request is still
        // sent.
        String numeroContrat = profile != null ? profile.getContractNumber() : null;
        numeroContrat = numeroContrat == null ? "" : numeroContrat;
        return mCardRequestApollo.getCardListWithFirstDetails(numeroContrat);
    }
    public final boolean userIsEnrolled(){
        Profile profile = getUserSession().getCurrentProfile();
        // Enrolled requires three conditions: a profile with a strong-auth enrollment flag equal
        // to the done value, cloud card data stored for the profile identifier, and that data
        // having a non-empty keyring id with ACTIVE status.
        if (profile != null && profile.getStrongAuthData() != null && profile.getStrongAuthData().getTopEnrolement() != null) {
            CloudCardData data = cloudCardProvider.getData(profile.getIdentifier());

            boolean enrollmentTopDone = profile.getStrongAuthData().getTopEnrolement().equals(TopEnrollmentEnum.ENROLLMENT_DONE.getValue());
            boolean cloudCardKeyOk = data != null && !data.getKeyringId().isEmpty() && data.getKeyringStatus().equals(KeyringStatus.ACTIVE.name());
            return enrollmentTopDone && cloudCardKeyOk;
        }
        return false;
    }
    public final boolean hasVirtualCardBloop(@NonNull CardDetailsContract.View view){
        // Uses the login-time access right check; when refused, the view shows the message carried
        // by the result and false is returned.
        AccessRightCheckResult accessRightCheckResult = accessRightManager.checkLoginNewAccessRight(AccessRight.VIRTUAL_CARD);
        boolean granted = accessRightCheckResult.hasAccess();
        if (!granted) {
            view.showVirtualCardBloopError(accessRightCheckResult.getMessage());
        }
        return granted;
    }


    @VisibleForTesting
    public void displayCityExplorerErrorNew(@NonNull CardDetailsContract.View view, @NonNull Throwable throwable, @NonNull String cardId, boolean isVirtualCard) {
        // Exact code G104 switches to proposal offers instead of an error. Network exceptions and
        // the codes matched by shouldShowApolloMessage pass the real throwable. Anything else
        // passes a blank Throwable, so the view gets no specific error text.
        if (ApolloResponseException.getRawErrorCode(throwable).equals("G104")) {
            getCityExplorerProposalOffers(cardId);
        }else if (throwable instanceof ApolloNetworkException || shouldShowApolloMessage(throwable)){
            view.showNetworkError(throwable, WSErrorMsgSource.CMS_WS_DEFAULT);
        } else {
            view.showNetworkError(new Throwable(),WSErrorMsgSource.CMS_WS_DEFAULT);
        }
    }
    public final boolean shouldShowApolloMessage(@NonNull Throwable throwable) {
        // Prefix match against four codes, e.g. "G101" or "G1015" return true, while "G104" does
        // not.
        String errorCode = ApolloResponseException.getRawErrorCode(throwable);
        return errorCode.startsWith("G100") || errorCode.startsWith("G101") || errorCode.startsWith("G102") || errorCode.startsWith("G103");
    }

    public final void getCityExplorerProposalOffers(String cardId) {
        CardDetailsPresenter self = this;
        // Proposal offers are fetched first; on success the appointment check follows in
        // proposalOfferOnSuccess.
        start("get_city_explorer_proposal_task",
                getCityExplorerProposalOffersSingle(cardId),
                (viewWithProposerInfo, data) -> proposalOfferOnSuccess(data, cardId),
                (viewWithProposerInfo, error) -> self.proposalOfferOnError(viewWithProposerInfo, error));
    }

    public final Single<GetCityExplorerProposalOffersQuery.Data> getCityExplorerProposalOffersSingle(String cardId) {
        return mCityExplorerRequest.getCityExplorerProposalOffers(cardId);
    }

    public final void proposalOfferOnSuccess(GetCityExplorerProposalOffersQuery.Data data, String cardId) {
        Profile profile = userSession.getCurrentProfile();
        String contractType = "";
        String contractNumber = "";
        // Without a profile, empty contract strings are sent to the appointment check.
        if (profile != null) {
            contractType = profile.getContractType();
            contractNumber = profile.getContractNumber();
        }

        // A failed appointment check is treated as not eligible, so the proposal offers are still
        // shown.
        start("get_city_explorer_appointment_task",
                appointmentDelegate.getAppointmentEligibilityAndAvailabilitySingle(contractNumber, contractType),
                (view, isAppointmentEligible) -> appointmentOnNext(view, isAppointmentEligible, data, cardId),
                (view, throwable) -> appointmentOnNext(view, false, data, cardId));
    }

    public final void proposalOfferOnError(CardDetailsContract.View view, Throwable error) {
        // Same split as displayCityExplorerErrorNew: network or matched codes show the real error,
        // and others show a blank Throwable.
        if (error instanceof ApolloNetworkException || shouldShowApolloMessage(error)) {
            view.showNetworkError(error, WSErrorMsgSource.CMS_WS_DEFAULT);
        } else {
            view.showNetworkError(new Throwable(), WSErrorMsgSource.CMS_WS_DEFAULT);
        }
    }

    public final void appointmentOnNext(CardDetailsContract.View view, Boolean isAppointmentEligible, GetCityExplorerProposalOffersQuery.Data data, String cardId) {
        // Proposal offers are always displayed with state UNDEFINED and the virtual flag false,
        // whatever card they were fetched for.
        view.hideProgressDialog();
        view.showAdvantages(CityExplorerDataViewModel.build(data, isAppointmentEligible, cardId), CityExplorerState.UNDEFINED, false);
    }

    @VisibleForTesting
    public void displayCityExplorerError(@NonNull CardDetailsContract.View view, @NonNull Throwable throwable, @NonNull String cardId, boolean isVirtualCard) {
        // Code A004 sets the button to DEACTIVATED and, when auto-open applies, also requests
        // eligible offers with null packages data; any other error sets UNDEFINED. The throwable
        // is handed to the button in every case.
        if (ApolloResponseException.getRawErrorCode(throwable).equals("A004") && shouldOpenCityExplorerImmediately()) {
            view.updateCityExplorerBtn(null, cardId, CityExplorerState.DEACTIVATED, throwable, isVirtualCard);
            getCityExplorerEligibleOffers(null, cardId, CityExplorerState.DEACTIVATED, isVirtualCard);
        } else if (ApolloResponseException.getRawErrorCode(throwable).equals("A004")) {
            view.updateCityExplorerBtn(null, cardId, CityExplorerState.DEACTIVATED, throwable, isVirtualCard);
        } else {
            view.updateCityExplorerBtn(null, cardId, CityExplorerState.UNDEFINED, throwable, isVirtualCard);
        }
    }
}
