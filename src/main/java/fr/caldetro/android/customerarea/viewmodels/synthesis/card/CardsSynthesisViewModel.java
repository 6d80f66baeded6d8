package fr.caldetro.android.customerarea.viewmodels.synthesis.card;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.cache.session.CardsSynthesisCache;
import fr.caldetro.android.customerarea.core.network.models.card.CardListWrapperApollo;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AccountEnrollmentStatusQuery;

import java.util.List;

/**
 * The cards tab of the synthesis: the cards of the contract, the access-right messages of the card
 * options, whether the customer is enrolled in the aggregation, and the city store entry shown
 * when there is no card (only with the city store right).
 */
public class CardsSynthesisViewModel {

    private CardsDetailsViewModel mDetails = new CardsDetailsViewModel();
    private boolean mAggregationEnrolled;
    @Nullable
    private CityStoreViewModel mCityStore;

    @NonNull
    public static CardsSynthesisViewModel build(@NonNull Context context, @NonNull CardListWrapperApollo cardList,
                                                @Nullable AccountEnrollmentStatusQuery.Data enrollmentStatus,
                                                @Nullable UserSession userSession, @NonNull AccessRightManager accessRightManager,
                                                @Nullable CardsSynthesisCache cardsSynthesisCache) {
        CardsSynthesisViewModel viewModel = new CardsSynthesisViewModel();
        viewModel.mDetails = CardsDetailsViewModel.build(context, cardList.getCards(), userSession, accessRightManager);
        viewModel.mAggregationEnrolled = enrollmentStatus != null && enrollmentStatus.getGetAccountEnrollmentStatus() != null
                && enrollmentStatus.getGetAccountEnrollmentStatus().isEnrolled();
        if (accessRightManager.checkGlobalAccessRight(AccessRight.CITY_STORE).hasAccess()) {
            viewModel.mCityStore = CityStoreViewModel.build(context);
        }
        return viewModel;
    }

    @NonNull
    public List<CardViewModel> getCards() {
        return mDetails.getCards();
    }

    /**
     * The cards and access rights, as the card details pager takes them.
     */
    @NonNull
    public CardsDetailsViewModel getDetails() {
        return mDetails;
    }

    public boolean isAggregationEnrolled() {
        return mAggregationEnrolled;
    }

    @Nullable
    public CityStoreViewModel getCityStore() {
        return mCityStore;
    }
}
