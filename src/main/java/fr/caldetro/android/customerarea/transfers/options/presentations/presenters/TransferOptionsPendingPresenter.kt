/*
 * Loads a pending transfer-option change request for display and lets the user cancel it. The
 * request object comes from wsRequestManager at construction. Loading fetches the country and
 * amount data and builds a TransferPendingRequestViewModel only when a complete pending request is
 * present. On success the result is stored and shown. Cancelling posts the cancellation and shows
 * a confirmation. Each outcome of both flows hides the progress dialog. Each failure sends the
 * same error page name to xitiManager before showing its own error.
 */
package fr.caldetro.android.customerarea.transfers.options.presentations.presenters

import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.models.transfers.AnnulerDemandeChgtResponse
import fr.caldetro.android.customerarea.core.network.requests.transfers.TransferRequest
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.transfers.options.presentations.contracts.TransferOptionsPendingContract
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferPendingRequestViewModel
import io.reactivex.Single

class TransferOptionsPendingPresenter : BasePresenter<TransferOptionsPendingContract.View>(), TransferOptionsPendingContract.Presenter {
    @VisibleForTesting
    var viewModel: TransferPendingRequestViewModel? = null

    private lateinit var transferRequest: TransferRequest

    /**
     * transferRequest is lateinit and assigned only here, so it is set before any load or deny
     * call can use it.
     */
    init {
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
                TASK_LOAD_TRANSFER_VIEW_PENDING_REQUEST_DETAILS_TASK,
                loadTransferViewPendingRequestDetailsSingle(),
                { view, result ->
                    loadTransferViewPendingRequestDetailsOnNext(view, result)
                },
                OnError { view, t ->
                    loadTransferViewPendingRequestDetailsOnError(view, t)
                }
        )
    }

    private fun loadTransferViewPendingRequestDetailsSingle(): Single<TransferPendingRequestViewModel> {
        return transferRequest.getPaysMontantList(false)
            .map {
                // Both the new client amount and the new country list are required. If either is
                // missing, the thrown IllegalArgumentException ends the Single with an error,
                // which start routes to loadTransferViewPendingRequestDetailsOnError.
                if (it.demandeEnCours?.newPlafMontantClient != null && it.demandeEnCours?.newlistPays != null) {
                    TransferPendingRequestViewModel.build(it, context)
                } else {
                    throw IllegalArgumentException("newPlafMontantClient or newlistPays are null")
                }
            }
    }

    @VisibleForTesting
    fun loadTransferViewPendingRequestDetailsOnNext(
        view: TransferOptionsPendingContract.View,
        viewModel: TransferPendingRequestViewModel
    ) {
        // Stored only on success, so a failed load leaves any earlier value, or null, in place.
        this.viewModel = viewModel
        view.hideProgressDialog()
        view.displayTransferPendingRequest(viewModel)
    }

    @VisibleForTesting
    fun loadTransferViewPendingRequestDetailsOnError(
        view: TransferOptionsPendingContract.View,
        throwable: Throwable
    ) {
        xitiManager.sendPage("Operations::Options_Virement::Popin_Page_Erreur")
        view.hideProgressDialog()
        view.showLoadTransferViewPendingError(throwable)
    }

    override fun denyPendingRequest() {
        start(
                TASK_DENY_PENDING_REQUEST,
                denyPendingRequestSingle(),
                { view, _ ->
                    denyPendingRequestOnNext(view)
                },
                OnError { view, e ->
                    denyPendingRequestOnError(view, e)
                }
        )
    }

    fun denyPendingRequestSingle(): Single<AnnulerDemandeChgtResponse> {
        return transferRequest.postAnnulerDemandeChgt()
    }

    /**
     * The AnnulerDemandeChgtResponse content is ignored; only success matters here.
     */
    private fun denyPendingRequestOnNext(view: TransferOptionsPendingContract.View) {
        view.hideProgressDialog()
        view.showConfirmCancelTransferPendingRequest()
    }

    private fun denyPendingRequestOnError(
            view: TransferOptionsPendingContract.View,
            error: Throwable
    ) {
        xitiManager.sendPage("Operations::Options_Virement::Popin_Page_Erreur")
        view.hideProgressDialog()
        view.showNetworkError(error)
    }

    companion object {
        private const val TASK_LOAD_TRANSFER_VIEW_PENDING_REQUEST_DETAILS_TASK =
            "transferViewPendingRequestTask"
        private const val TASK_DENY_PENDING_REQUEST = "transferDenyPendingRequestTask"
    }
}
