package fr.caldetro.android.customerarea.viewmodels.synthesis.card;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.cache.session.CardsSynthesisCache;
import fr.caldetro.android.customerarea.core.network.models.card.BankCardModel;
import fr.caldetro.android.customerarea.core.network.models.card.CardListWrapperApollo;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AccountEnrollmentStatusQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards tab of the synthesis: the cards of the contract, the access-right messages of the card
 * options, whether the customer is enrolled in the aggregation, and the city store entry shown
 * when there is no card (only with the city store right).
 */
public class CardsSynthesisViewModel {

    private final List<CardViewModel> mCards = new ArrayList<>();
    private String mRaisePaymentCeilingAccessError;
    private String mSavingCardActivationError;
    private String mSavingCardSettingsError;
    private String mNFCActivationError;
    private String mNFCDeactivationError;
    private String mRemotePaymentActivationError;
    private String mRemotePaymentDeactivationError;
    private boolean mAggregationEnrolled;
    @Nullable
    private CityStoreViewModel mCityStore;

    @NonNull
    public static CardsSynthesisViewModel build(@NonNull Context context, @NonNull CardListWrapperApollo cardList,
                                                @Nullable AccountEnrollmentStatusQuery.Data enrollmentStatus,
                                                @Nullable UserSession userSession, @NonNull AccessRightManager accessRightManager,
                                                @Nullable CardsSynthesisCache cardsSynthesisCache) {
        CardsSynthesisViewModel viewModel = new CardsSynthesisViewModel();
        List<BankCardModel> cards = cardList.getCards();
        if (cards != null) {
            for (BankCardModel card : cards) {
                CardViewModel cardViewModel = CardViewModel.build(context, card);
                if (cardViewModel != null) {
                    viewModel.mCards.add(cardViewModel);
                }
            }
        }
        viewModel.mRaisePaymentCeilingAccessError = CardsDetailsViewModel.accessError(accessRightManager, AccessRight.RAISE_PAYMENT_CEILING);
        viewModel.mSavingCardActivationError = CardsDetailsViewModel.accessError(accessRightManager, AccessRight.ACTIVATE_SAVING_SYSTEM);
        viewModel.mSavingCardSettingsError = CardsDetailsViewModel.accessError(accessRightManager, AccessRight.SETTINGS_SAVING_SYSTEM);
        viewModel.mNFCActivationError = CardsDetailsViewModel.accessError(accessRightManager, AccessRight.ACTIVATE_NFC_PAYMENT);
        viewModel.mNFCDeactivationError = CardsDetailsViewModel.accessError(accessRightManager, AccessRight.DISABLE_NFC_PAYMENT);
        viewModel.mRemotePaymentActivationError = CardsDetailsViewModel.accessError(accessRightManager, AccessRight.ACTIVATE_REMOTE_PAYMENT);
        viewModel.mRemotePaymentDeactivationError = CardsDetailsViewModel.accessError(accessRightManager, AccessRight.DISABLE_REMOTE_PAYMENT);
        viewModel.mAggregationEnrolled = enrollmentStatus != null && enrollmentStatus.getGetAccountEnrollmentStatus() != null
                && enrollmentStatus.getGetAccountEnrollmentStatus().isEnrolled();
        if (accessRightManager.checkGlobalAccessRight(AccessRight.CITY_STORE).hasAccess()) {
            viewModel.mCityStore = CityStoreViewModel.build(context);
        }
        return viewModel;
    }

    @NonNull
    public List<CardViewModel> getCards() {
        return mCards;
    }

    public boolean isAggregationEnrolled() {
        return mAggregationEnrolled;
    }

    @Nullable
    public CityStoreViewModel getCityStore() {
        return mCityStore;
    }

    public String getRaisePaymentCeilingAccessError() {
        return mRaisePaymentCeilingAccessError;
    }

    public String getSavingCardActivationError() {
        return mSavingCardActivationError;
    }

    public String getSavingCardSettingsError() {
        return mSavingCardSettingsError;
    }

    public String getNFCActivationError() {
        return mNFCActivationError;
    }

    public String getNFCDeactivationError() {
        return mNFCDeactivationError;
    }

    public String getRemotePaymentActivationError() {
        return mRemotePaymentActivationError;
    }

    public String getRemotePaymentDeactivationError() {
        return mRemotePaymentDeactivationError;
    }
}
