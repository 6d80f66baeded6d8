/*
 * Turns a card's contactless payment on or off by sending the card mutation with true or false.
 * Both actions share one task name and the same handlers. On success, the progress dialog is
 * hidden, the card's NFC cache entry is dropped, and the view gets the start date from the
 * response together with the state the caller asked for. On failure, the progress dialog is hidden
 * and the view gets the raw network error.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.card;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.helper.DateHelper;
import fr.caldetro.android.customerarea.core.network.cache.session.CardsSynthesisCache;
import fr.caldetro.android.customerarea.core.network.requests.card.CardRequestApollo;
import fr.caldetro.android.customerarea.core.network.requests.card.UpdateBankCardsContactlessMutation;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.card.NfcPaymentContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

import io.reactivex.Single;

public class NfcPaymentPresenter extends BasePresenter<NfcPaymentContract.View> implements NfcPaymentContract.Presenter {
	public CardsSynthesisCache mCache;
	public CardRequestApollo mCardRequestApollo;

	public NfcPaymentPresenter() {
		mCache = getCachesProvider().getSessionCache().getCardsSynthesisCache();
		mCardRequestApollo = getWsRequestManager().getCardRequestApollo();
	}

	@Override
	public void injectComponent() {
		LCLApplication.getAppComponent().inject(this);
	}

	@Override
	public void activateNfcPayment(String cardId, Boolean newState) {
		// Activation and deactivation run under the same task name and differ only in the Single
		// passed in.
		start("nfc_status_change_task",
				getActivateNfcPaymentObservable(cardId),
				(abstractCardContactlessPaymentView, updateBankCardsContactlessData) -> handleStatusChangeSuccess(abstractCardContactlessPaymentView, updateBankCardsContactlessData,
						cardId, newState),
				(view, throwable) -> handleWSError(view, throwable));
	}

	@Override
	public void deactivateNFCPayment(String cardId, Boolean newState) {
		start("nfc_status_change_task",
				getDeactivateNFCPaymentObservable(cardId),
				(abstractCardContactlessPaymentView, updateBankCardsContactlessData) -> handleStatusChangeSuccess(abstractCardContactlessPaymentView, updateBankCardsContactlessData,
						cardId, newState),
				(view, throwable) -> handleWSError(view, throwable));
	}

	@VisibleForTesting
	public void handleStatusChangeSuccess(@NonNull NfcPaymentContract.View view,
											 @NonNull UpdateBankCardsContactlessMutation.Data response, String cardId, Boolean newState) {
		view.hideProgressDialog();
		// The cache is cleared before the response is read, so the card's NFC entry is dropped
		// even when the response has no payload.
		clearNfcCache(cardId);
		UpdateBankCardsContactlessMutation.UpdateBankCardsContactless updateBankCardsContactless = response.getUpdateBankCardsContactless();
		// A null mutation payload gives an empty start date instead of a null dereference.
		String startDate = updateBankCardsContactless == null ? "" : updateBankCardsContactless.getStartDate();
		// Reformats the start date from the yyyy-MM-dd pattern into dd/MM/yyyy for display.
		String newDate = DateHelper.getDateStringFromToPattern(startDate,
				"yyyy-MM-dd",
				"dd/MM/yyyy");
		// The state shown is the caller's newState argument, not a value read from the response.
		view.onNFCStatusChangeSuccess(newDate, newState);
	}

	@VisibleForTesting
	public Single<UpdateBankCardsContactlessMutation.Data> getActivateNfcPaymentObservable(String accountNumber) {
		// The parameter is named accountNumber, but both callers pass the cardId.
		return mCardRequestApollo.updateBankCardsContactless(accountNumber, true);
	}

	@VisibleForTesting
	public Single<UpdateBankCardsContactlessMutation.Data> getDeactivateNFCPaymentObservable(String accountNumber) {
		return mCardRequestApollo.updateBankCardsContactless(accountNumber, false);
	}

	public final void clearNfcCache(String cardId) {
		mCache.clearNfcCache(cardId);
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
