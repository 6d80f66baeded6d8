/*
 * Loads the cards synthesis screen by running two requests in parallel: the card list with the
 * first card's details, and the aggregation enrollment status for the current contract. It merges
 * their results into a CardsSynthesisViewModel and keeps that model in viewModel. It then shows
 * the details of a card, or, when the list is empty, first asks about appointment eligibility and
 * then shows the no-cards view with that answer. The request objects come from the request manager
 * when the presenter is built, and every task runs through the base presenter's start helpers.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.card;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.network.cache.session.SessionCache;
import fr.caldetro.android.customerarea.core.network.models.card.CardListWrapperApollo;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AccountEnrollmentStatusQuery;
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregationRequest;
import fr.caldetro.android.customerarea.core.network.requests.card.CardRequestApollo;
import fr.caldetro.android.customerarea.core.utils.ProfileUtils;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.AbstractSynthesisContract;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.card.CardsContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardsDetailsViewModel;
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.CardsSynthesisViewModel;

import io.reactivex.Single;

public class CardsSynthesisPresenter extends BasePresenter<CardsContract.View> implements CardsContract.Presenter {
	public CardRequestApollo cardRequestApollo;
	public AggregationRequest aggregationRequestApollo;
	public CardsSynthesisViewModel viewModel;

	public CardsSynthesisPresenter() {
		this.cardRequestApollo = getWsRequestManager().getCardRequestApollo();
		this.aggregationRequestApollo = getWsRequestManager().getAggregationRequestApollo();
	}

	@Override
	public void injectComponent() {
		LCLApplication.getAppComponent().inject(this);
	}

	@Override
	public void getCardList() {
		// Runs the zipped request under the task name. On success it stores the model and then
		// renders it; on any failure, including a failed card list, the view shows its placeholder
		// web service error.
		start("load_accounts_task", getCardsViewModelObservable(),
				(abstractSynthesisView, cardsSynthesisViewModel) -> {
					viewModel = cardsSynthesisViewModel;
					handleLoadCardsSuccess(abstractSynthesisView, cardsSynthesisViewModel);

				}, AbstractSynthesisContract.View::displayPlaceholderWSErrorView);
	}

	public void handleLoadCardsSuccess(@NonNull CardsContract.View view,
										  CardsSynthesisViewModel cardsSynthesisViewModel) {
		// With no cards, the no-cards view only appears after the eligibility task finishes. With
		// at least one card, the details already built into the model are shown at once.
		if (cardsSynthesisViewModel.getCards().isEmpty()) {
			checkEligibility(cardsSynthesisViewModel);
		} else {

			CardsDetailsViewModel detailsViewModel = cardsSynthesisViewModel.getDetails();
			view.displayOneCardDetails(detailsViewModel);
		}
		// Runs in both branches, so in the empty case the drawer is refreshed before the
		// eligibility answer arrives.
		view.refreshDrawerMenu();
	}

	public void checkEligibility(final CardsSynthesisViewModel cardsSynthesisViewModel) {
		// With no current profile, the eligibility request is sent with empty strings for both
		// values.
		String contractNumber = "";
		String contract = "";
		Profile profile = userSession.getCurrentProfile();
		if (profile != null) {
			contractNumber = profile.getContractNumber();
			contract = profile.getContractType();
		}
		// A failed eligibility request is treated as not eligible, so the no-cards view is still
		// shown in every case.
		start("EligibilityTask",
				appointmentDelegate.getAppointmentEligibilityAndAvailabilitySingle(contractNumber, contract),
				(view, aBoolean) -> onCheckEligibilityEnd(view, aBoolean, cardsSynthesisViewModel),
				(view, throwable) -> onCheckEligibilityEnd(view, Boolean.FALSE, cardsSynthesisViewModel));
	}

	@VisibleForTesting
	public void onCheckEligibilityEnd(@NonNull CardsContract.View view, Boolean isEligible,
										 CardsSynthesisViewModel cardsSynthesisViewModel) {
		view.displayNoCards(cardsSynthesisViewModel, isEligible);
	}

	/**
	 * Opens the city store site. The data layer has no membership request, so every customer with
	 * the city store right is sent to the site, where the membership is made.
	 */
	@Override
	public void getAdherent() {
		// Waits for an attached view, hides any progress dialog, and opens the URL read from the
		// string resources.
		startOnViewAttached("city_store_adherent_task", view -> {
			view.hideProgressDialog();
			view.openWebViewCityStore(getContext().getString(R.string.entry_city_store_url));
		});
	}

	public Single<CardsSynthesisViewModel> getCardsViewModelObservable() {
		String contractNumber = ProfileUtils.getContractNumber(userSession.getCurrentProfile());
		Single<CardListWrapperApollo> cardList = getCardListWithFirstDetails();
		Single<AccountEnrollmentStatusQuery.Data> eligList = getAggregationEnrolmentStatusSingle(contractNumber);

		// zip emits only when both Singles succeed. The enrollment Single cannot fail because it
		// falls back to a default, so any error here comes from the card list.
		return Single
				.zip(cardList, eligList,
						(cardListWrapperApollo, data) -> {
							// The session cache is read inside the combiner, so the model is built
							// against the cache as it stands when both responses have arrived.
							SessionCache cache = getCachesProvider().getSessionCache();
							return CardsSynthesisViewModel.build(getContext(), cardListWrapperApollo, data, getUserSession(), getAccessRightManager(),
									cache.getCardsSynthesisCache());
						});
	}

	public final Single<CardListWrapperApollo> getCardListWithFirstDetails() {
		// A missing profile and a profile without a contract number both end as an empty string.
		String contractNumber = null;
		Profile profile = userSession.getCurrentProfile();
		if (profile != null) {
			contractNumber = profile.getContractNumber();
		}
		if (contractNumber == null) {
			contractNumber = "";
		}
		return cardRequestApollo.getCardListWithFirstDetails(contractNumber);
	}

	public final Single<AccountEnrollmentStatusQuery.Data> getAggregationEnrolmentStatusSingle(@NonNull String contractNumber) {
		// On any error, the enrollment request yields a fixed default built from an empty string
		// and true, so this Single never fails.
		return aggregationRequestApollo.getAccountEnrollmentStatus(contractNumber)
				.onErrorReturnItem(new AccountEnrollmentStatusQuery.Data(new AccountEnrollmentStatusQuery.GetAccountEnrollmentStatus("", true)));
	}

}
