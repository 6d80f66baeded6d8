package fr.caldetro.android.customerarea.transfers.options.presentations.presenters

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.models.transfers.TraiterPrecoResponse
import fr.caldetro.android.customerarea.core.network.requests.transfers.TransferRequest
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.transfers.options.presentations.contracts.TransferRecommendationContract
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferRecommendationViewModel
import io.reactivex.Single
import io.reactivex.functions.BiConsumer

/**
 * Sends the customer's answer to a transfer recommendation. On load, it checks the country list
 * before showing the ceiling and country screen.
 */
class TransferRecommendationPresenter(var viewModel: TransferRecommendationViewModel) :
        BasePresenter<TransferRecommendationContract.View>(), TransferRecommendationContract.Presenter {

    lateinit var transferRequest: TransferRequest

    init {
        initRequests()
    }

    fun initRequests() {
        transferRequest = wsRequestManager.transferRequest
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * Posts "A". On success, the ceiling and country screen is asked to show its toast.
     */
    override fun validateRecommendation() {
        start(
                "transferRecommendationTask",
                postRecommendationSingle("A"),
                BiConsumer { view: TransferRecommendationContract.View, response -> onRecommendationTreatmentSuccess(view, response, true) },
                OnError { view: TransferRecommendationContract.View, throwable -> onRecommendationTreatmentError(view, throwable) }
        )
    }

    /**
     * Posts "R" under the same task name as validation. On success, it opens the same screen
     * without the toast.
     */
    override fun cancelRecommendation() {
        start(
                "transferRecommendationTask",
                postRecommendationSingle("R"),
                BiConsumer { view: TransferRecommendationContract.View, response -> onRecommendationTreatmentSuccess(view, response, false) },
                OnError { view: TransferRecommendationContract.View, throwable -> onRecommendationTreatmentError(view, throwable) }
        )
    }

    /**
     * Only a return code of exactly "OK" counts as success. Any other code, including null, shows
     * the generic network error.
     */
    fun onRecommendationTreatmentSuccess(view: TransferRecommendationContract.View, response: TraiterPrecoResponse, showToast: Boolean) {
        if ("OK" == response.codeRetour) {
            view.showCeilingCountryScreen(showToast)
        } else {
            view.showNetworkError(GeneralErrorException(), WSErrorMsgSource.CMS_WS_DEFAULT)
        }
    }

    /**
     * Hides the progress dialog before reporting the error, so the dialog is not left over the
     * error.
     */
    fun onRecommendationTreatmentError(view: TransferRecommendationContract.View, throwable: Throwable) {
        view.hideProgressDialog()
        view.showNetworkError(throwable, WSErrorMsgSource.CMS_WS_DEFAULT)
    }

    fun postRecommendationSingle(param: String): Single<TraiterPrecoResponse> {
        // The map is an identity step, so the request's Single is returned as is.
        return transferRequest.postTraiterPreco(param).map { it }
    }

    companion object {}

    override fun loadTransferRecommendation() {
        // Runs only once a view is attached, because both outcomes are reported through the view.
        startOnViewAttached("getCeilingAndCountryTask") { view: TransferRecommendationContract.View ->
            val countriesList = viewModel.countriesList
            // An empty list is accepted; only a missing list or a blank country name is an error
            if (countriesList == null || countriesList.any { it.name.isNullOrBlank() })
                view.showCeilingCountryError(IllegalArgumentException("countriesList is null or at least one country name is null"))
            else
                view.displayCeilingCountryView(viewModel)
        }
    }
}
