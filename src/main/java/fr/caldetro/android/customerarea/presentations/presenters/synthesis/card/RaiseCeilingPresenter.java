/*
 * Sends a card limit update with the requested amount as a string. On success, it stores the
 * returned current threshold as the card's new ceiling in the cards synthesis cache, drops that
 * card's cached details, and passes the updated limit object to the view. On failure, it hides the
 * progress dialog and shows the network error.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.card;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.network.cache.session.CardsSynthesisCache;
import fr.caldetro.android.customerarea.core.network.requests.card.CardRequestApollo;
import fr.caldetro.android.customerarea.core.network.requests.card.UpdateCardLimitMutation;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.card.RaiseCeilingContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

import io.reactivex.Single;

public class RaiseCeilingPresenter extends BasePresenter<RaiseCeilingContract.View> implements RaiseCeilingContract.Presenter {
	public CardRequestApollo mCardRequestApollo;
	public CardsSynthesisCache mCache;

	public RaiseCeilingPresenter() {
		mCardRequestApollo = getWsRequestManager().getCardRequestApollo();
		mCache = getCachesProvider().getSessionCache().getCardsSynthesisCache();
	}

	@Override
	public void injectComponent() {
		LCLApplication.getAppComponent().inject(this);
	}

	@Override
	public void raiseCeiling(@NonNull String cardId, @NonNull final String ceilingAmountRequested, int ceilingMaxAmountAvailable) {
		// Only cardId and the requested amount reach the mutation. The success handler receives
		// the same cardId that the cache updates use.
		start("raise_ceiling_task", getUpdatePaymentCeilingObservable(cardId, ceilingAmountRequested),
				(view, updateCardLimitData) -> handleRaiseCeilingSuccess(view, cardId, updateCardLimitData),
				(view, throwable) -> handleWSError(view, throwable));
	}

	/**
	 * Reads the ceiling through updateCardLimit, then standardThreshold, then
	 * currentAmountThreshold in the response.
	 */
	public void handleRaiseCeilingSuccess(@NonNull RaiseCeilingContract.View view, String bankCardId,
											 UpdateCardLimitMutation.Data data) {
		// update cache
		mCache.setNewCeiling(bankCardId, data.getUpdateCardLimit().getStandardThreshold().getCurrentAmountThreshold());

		// The ceiling is written first and the card's detail cache is dropped after it, so the
		// next details load is fetched fresh while the synthesis cache already holds the new
		// ceiling.
		mCache.clearCardDetailsCache(bankCardId);
		view.hideProgressDialog();
		view.onCeilingRaised(data.getUpdateCardLimit());
	}

	public Single<UpdateCardLimitMutation.Data> getUpdatePaymentCeilingObservable(String cardId,
																					 @NonNull String ceilingAmountRequested) {
		return mCardRequestApollo.updateCardLimit(cardId, ceilingAmountRequested);
	}

	/**
	 * Hides the progress dialog first, then hands the throwable to the view's network error
	 * display.
	 */
	public final void handleWSError(BaseContract.BaseView view, Throwable err) {
		view.hideProgressDialog();
		view.showNetworkError(err);
	}
}
