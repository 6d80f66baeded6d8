/*
 * Loads and shows the details of one account operation and, on demand, the fee explanation for its
 * operation code. Each public entry point hands a Single to the inherited start method under its
 * own task key, with paired success and error callbacks. Those callbacks hide the progress dialog
 * and update the view. accountViewModel and operationViewModel must be set before loadOperation or
 * getFeesInformations is called; missing ids or a missing code produce a GeneralErrorException
 * instead of a request. Fee results that lack a title or description fall back to the tariff
 * guide, just as request errors do.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.account

import fr.caldetro.android.customerarea.account.OperationFeesInformationsModel
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.requests.graphqlaccount.AccountRequest
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.account.OperationDetailsContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.OperationDetailsViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.OperationViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountViewModel

import io.reactivex.Single

class OperationDetailsPresenter : BasePresenter<OperationDetailsContract.View>(), OperationDetailsContract.Presenter {

    companion object {
        /**
         * One task key per request kind, passed to start along with that request's Single and
         * callbacks.
         */
        private const val LOAD_OPERATION = "OperationDetailsTask"
        private const val LOAD_OPERATION_FEES_INFORMATIONS = "OperationFeesInformationsTask"
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * Resolved once, when the instance is constructed, rather than for each request.
     */
    private val mAccountRequest: AccountRequest = wsRequestManager.accountRequestApollo
    var accountViewModel: SynthesisAccountViewModel? = null
    var operationViewModel: OperationViewModel? = null

    override fun loadOperation() {
        start(LOAD_OPERATION,
                getOperationObservable(),
                {view, viewModel -> onLoadOperationSuccess(view, viewModel)},
                { view, error -> onLoadOperationError(view, error)})
    }

    override fun getFeesInformations() {
        // The tracking action is sent before the request, so the click is counted even when the
        // fetch fails.
        xitiManager.sendAction("Synthese_Comptes_et_Cartes::Detail_Compte::Detail_Operations::Clic_En_Savoir_Plus_Sur_Cette_Operation")
        start(LOAD_OPERATION_FEES_INFORMATIONS,
                getOperationFeesInformationsObservable(),
                {view, viewModel -> onOperationFeesInformationsSuccess(view, viewModel)},
                {view, _ -> onOperationFeesInformationsError(view)})
    }

    private fun getOperationObservable(): Single<OperationDetailsViewModel> {
        // Both ids must be non-null and non-empty; otherwise the Single errors at once with
        // GeneralErrorException and onLoadOperationError runs.
        return if (!accountViewModel?.id.isNullOrEmpty() && !operationViewModel?.id.isNullOrEmpty()) {
            // The contract number falls back through orEmpty when there is no profile. A response
            // whose getAccountTransactionDetails is null becomes an IllegalArgumentException,
            // which reaches onLoadOperationError.
            mAccountRequest.getAccountTransactionDetails(
                    accountViewModel?.id!!,
                    userSession.currentProfile?.contractNumber.orEmpty(),
                    operationViewModel?.id!!,
                    cachesProvider.sessionCache.strongAuthenticationCache.mfaOperations90dReferenceId)
                    .map { data ->
                        data.getAccountTransactionDetails?.let { operationDetails ->
                            OperationDetailsViewModel.build(context, operationDetails, accountViewModel, operationViewModel)
                        } ?: throw IllegalArgumentException("getAccountTransactionDetails is null")
                    }
        } else {
            Single.error(GeneralErrorException())
        }
    }

    private fun getOperationFeesInformationsObservable(): Single<OperationFeesInformationsModel> {
        // A null or empty operation code skips the request and goes straight to the error
        // callback, which shows the tariff guide.
        return if (operationViewModel?.operationCode.isNullOrEmpty()) {
            Single.error(GeneralErrorException())
        } else {
            mAccountRequest.getOperationFeesInformations(operationViewModel?.operationCode!!)
                    .map {
                        with(it.getOperationFeesInformations) {
                            // A null payload still yields a model, with both fields null, and the
                            // success handler then routes that model to the tariff guide.
                            OperationFeesInformationsModel(this?.title, this?.explanation)
                        }
                    }
        }
    }

    private fun onOperationFeesInformationsSuccess(view: OperationDetailsContract.View, viewModel: OperationFeesInformationsModel) {
        view.hideProgressDialog()
        // Both title and description need non-blank text; for example, a title with a blank
        // explanation still shows the tariff guide rather than partial fees.
        if (viewModel.title.isNullOrBlank() || viewModel.description.isNullOrBlank()) {
            view.displayOperationFeesGuideTarifaire()
        } else {
            viewModel.let {
                view.displayOperationFees(viewModel)
            }
        }
    }

    private fun onOperationFeesInformationsError(view: OperationDetailsContract.View) {
        view.hideProgressDialog()
        view.displayOperationFeesGuideTarifaire()
    }

    /**
     * Shows the details before hiding the progress dialog; the error path hides the dialog first.
     */
    private fun onLoadOperationSuccess(view: OperationDetailsContract.View, viewModel: OperationDetailsViewModel) {
        view.let {
            it.showOperationView(viewModel)
            it.hideProgressDialog()
        }
    }

    private fun onLoadOperationError(view: OperationDetailsContract.View, error: Throwable) {
        view.let {
            it.hideProgressDialog()
            it.showErrorOperationView(error)
        }
    }
}
