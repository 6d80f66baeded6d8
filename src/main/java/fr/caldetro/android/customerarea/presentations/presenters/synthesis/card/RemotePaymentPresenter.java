/*
 * Turns a card's remote payment setting on or off by sending the updateBankCardsVad mutation with
 * true or false. Both actions share one task name and the same success and error handlers. On
 * success, the card's payment responses cache entry is cleared and the view is told the change
 * worked. On failure, the view gets a status change error that carries no detail from the
 * throwable.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.card;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.network.cache.session.CardsSynthesisCache;
import fr.caldetro.android.customerarea.core.network.requests.card.CardRequestApollo;
import fr.caldetro.android.customerarea.core.network.requests.card.UpdateBankCardsVadMutation;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.card.RemotePaymentContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

import io.reactivex.Single;

public class RemotePaymentPresenter extends BasePresenter<RemotePaymentContract.View> implements RemotePaymentContract.Presenter {

	public CardRequestApollo mCardRequestApollo;
	public CardsSynthesisCache mCache;

	public RemotePaymentPresenter() {
		mCardRequestApollo = getWsRequestManager().getCardRequestApollo();
		mCache = getCachesProvider().getSessionCache().getCardsSynthesisCache();
	}

	@Override
	public void injectComponent() {
		LCLApplication.getAppComponent().inject(this);
	}

	@Override
	public void activateRemotePayment(String cardId) {
		// The mutation response is ignored; only the captured cardId is used on success.
		start("remote_payment_status_change_task", getActivateRemotePaymentObserver(cardId),
				(view, responses) -> handleRemovePaymentStatusSuccess(view, cardId),
				(view, throwable) -> handleChangePaymentStatusError(view));
	}

	@Override
	public void desactivateRemotePayment(String cardId) {
		// Same flow as activation, except the mutation flag is false.
		start("remote_payment_status_change_task", getDesactivateRemotePaymentObserver(cardId),
				(view, responses) -> handleRemovePaymentStatusSuccess(view, cardId),
				(view, throwable) -> handleChangePaymentStatusError(view));
	}

	/**
	 * Returns the mutation Single without subscribing; start subscribes to it.
	 */
	public Single<UpdateBankCardsVadMutation.Data> getActivateRemotePaymentObserver(String cardId) {
		return mCardRequestApollo.updateBankCardsVad(cardId, true);
	}

	public Single<UpdateBankCardsVadMutation.Data> getDesactivateRemotePaymentObserver(String cardId) {
		return mCardRequestApollo.updateBankCardsVad(cardId, false);
	}

	/**
	 * cardId is marked nullable and is passed as-is to the cache clear.
	 */
	@VisibleForTesting
	public void handleRemovePaymentStatusSuccess(@NonNull RemotePaymentContract.View view,
													@Nullable String cardId) {
		// clear cache
		mCache.clearPaymentResponsesCache(cardId);

		view.hideProgressDialog();
		view.onRemotePaymentStatusChangeSuccess();
	}

	@VisibleForTesting
	public void handleChangePaymentStatusError(@NonNull RemotePaymentContract.View view) {
		// The throwable is not passed in, so the view shows the same error for every failure.
		view.hideProgressDialog();
		view.onChangePaymentStatusError();
	}
}
