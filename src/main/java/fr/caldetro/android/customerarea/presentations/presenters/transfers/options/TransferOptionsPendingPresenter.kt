/*
 * Loads and shows the details of a request still held in demandeEnCours, and can post a
 * cancellation of that request. Each action builds a Single, and the base presenter's start runs
 * it under its own task key with OnNext and OnError callbacks. Every callback first hides the
 * progress dialog and then updates the view: it shows the details, shows a placeholder, closes the
 * screen or shows a network error. The TransferRequest is fetched from wsRequestManager while the
 * presenter is constructed, and both actions reuse it.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers.options

import com.obleren.android.mvp.rx.callbacks.OnError
import com.obleren.android.mvp.rx.callbacks.OnNext

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.models.transfers.AnnulerDemandeChgtResponse
import fr.caldetro.android.customerarea.core.network.requests.transfers.TransferRequest
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.presentations.contracts.transfers.options.TransferOptionsPendingContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferPendingRequestViewModel

import io.reactivex.Single

class TransferOptionsPendingPresenter : BasePresenter<TransferOptionsPendingContract.View>(),
    TransferOptionsPendingContract.Presenter {

    private lateinit var transferRequest: TransferRequest

    /**
     * Holds the last successfully loaded details and stays null until a load succeeds. An error
     * does not clear it, so a failed reload leaves the earlier value in place.
     */
    var viewModel: TransferPendingRequestViewModel? = null

    init {
        // Runs during construction, before injectComponent is called from outside, so
        // wsRequestManager must already be usable at that point.
        initRequests()
    }

    private fun initRequests() {
        transferRequest = wsRequestManager.transferRequest
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun loadTransferViewPendingRequestDetails() {
        start(
            TASK_KEY_TRANSFER_OPTION_PENDING_REQUEST_VIEW,
            loadTransferViewPendingRequestDetailsSingle(),
            OnNext { view, viewModel -> loadTransferViewPendingRequestDetailsOnNext(view, viewModel) },
            OnError { view, throwable -> loadTransferViewPendingRequestDetailsOnError(view, throwable) })
    }

    private fun loadTransferViewPendingRequestDetailsSingle(): Single<TransferPendingRequestViewModel> {
        // Passes false, the same argument TransferOptionsPresenter forwards as clearCache. If
        // demandeEnCours itself is null, both safe calls yield null and the check throws. Throwing
        // inside map makes the Single fail, so the result goes to the OnError path rather than
        // crashing.
        return transferRequest.getPaysMontantList(false).map { paysMontantListWS ->
            if (paysMontantListWS.demandeEnCours?.newPlafMontantClient == null || paysMontantListWS.demandeEnCours?.newlistPays == null)
                throw KotlinNullPointerException()
            // Reached only when both the new amount and the new country list are present, so build
            // gets non-null values for these two.
            TransferPendingRequestViewModel.build(paysMontantListWS, context)
        }
    }

    private fun loadTransferViewPendingRequestDetailsOnNext(
        view: TransferOptionsPendingContract.View,
        viewModel: TransferPendingRequestViewModel
    ) {
        this.viewModel = viewModel

        view.hideProgressDialog()
        view.displayTransferPendingRequest(viewModel)
    }

    private fun loadTransferViewPendingRequestDetailsOnError(
        view: TransferOptionsPendingContract.View,
        throwable: Throwable
    ) {
        view.hideProgressDialog()
        // Also handles the KotlinNullPointerException raised when the request lacks its new amount
        // or country list, so that case ends on the placeholder.
        view.displayErrorPlaceHolder(throwable)
    }

    override fun denyPendingRequest() {
        start(
            TASK_KEY_TRANSFER_DENY_PENDING_REQUEST,
            denyPendingRequestSingle(),
            OnNext { view, _ -> denyPendingRequestOnNext(view) },
            OnError { view, error -> denyPendingRequestOnError(view, error) })
    }

    private fun denyPendingRequestSingle(): Single<AnnulerDemandeChgtResponse> {
        // The response body is never read; only success or failure of this Single decides what the
        // view does.
        return transferRequest.postAnnulerDemandeChgt()
    }

    private fun denyPendingRequestOnNext(view: TransferOptionsPendingContract.View) {
        view.hideProgressDialog()
        // On success the screen closes instead of refreshing, because the request it displayed has
        // been cancelled.
        view.finish()
    }

    private fun denyPendingRequestOnError(
        view: TransferOptionsPendingContract.View,
        error: Throwable
    ) {
        view.hideProgressDialog()
        // The screen stays open after a failure, so denyPendingRequest can be called again.
        view.showNetworkError(error, WSErrorMsgSource.CMS_WS_DEFAULT)
    }

    companion object {
        private const val TASK_KEY_TRANSFER_OPTION_PENDING_REQUEST_VIEW = "transferViewPendingRequestTask"
        private const val TASK_KEY_TRANSFER_DENY_PENDING_REQUEST = "transferDenyPendingRequestTask"
    }
}
