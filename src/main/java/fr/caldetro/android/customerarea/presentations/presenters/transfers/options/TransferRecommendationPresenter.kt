/*
 * Shows a recommendation that the caller supplies, and sends the user's answer through
 * postTraiterPreco. Validate sends "A" and cancel sends "R". Both answers run under one shared
 * task key, and their responses go through the same success and error handlers. Displaying the
 * recommendation needs no request, because the view model is passed in at construction.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers.options

import com.obleren.android.mvp.rx.callbacks.OnError
import com.obleren.android.mvp.rx.callbacks.OnNext

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.models.transfers.TraiterPrecoResponse
import fr.caldetro.android.customerarea.core.network.requests.transfers.TransferRequest
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.presentations.contracts.transfers.options.TransferRecommendationContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferRecommendationViewModel

import io.reactivex.Single

/**
 * The view model is supplied up front rather than fetched, so loadTransferRecommendation can
 * display it without any network call.
 */
class TransferRecommendationPresenter(viewModel: TransferRecommendationViewModel) : BasePresenter<TransferRecommendationContract.View>(),
                                                                                    TransferRecommendationContract.Presenter {

    private lateinit var transferRequest: TransferRequest
    /**
     * Public and mutable; whatever it holds when loadTransferRecommendation runs is what the view
     * displays.
     */
    var viewModel: TransferRecommendationViewModel = viewModel

    init {
        initRequests()
    }

    private fun initRequests() {
        transferRequest = wsRequestManager.transferRequest
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun validateRecommendation() {
        // Uses the same task key as cancelRecommendation, so validation and cancellation are
        // tracked by the base presenter as one task.
        start(TASK_KEY_TRANSFER_RECOMMANDATION,
                ValidateSingle(),
                OnNext { view, traiterPrecoResponse ->
                    onRecommendationTreatmentSuccess(view,
                            traiterPrecoResponse,
                            true)
                },
                OnError { view, throwable ->
                    onRecommendationTreatmentError(view,
                            throwable)
                })
    }

    override fun cancelRecommendation() {
        start(TASK_KEY_TRANSFER_RECOMMANDATION,
                CancelSingle(),
                OnNext { view, traiterPrecoResponse ->
                    onRecommendationTreatmentSuccess(view,
                            traiterPrecoResponse,
                            false)
                },
                OnError { view, throwable ->
                    onRecommendationTreatmentError(view,
                            throwable)
                })
    }

    fun onRecommendationTreatmentSuccess(view: TransferRecommendationContract.View,
                                         response: TraiterPrecoResponse,
                                         showToast: Boolean) {
        // Only the exact string "OK" counts as success; any other codeRetour, including null, goes
        // to the error branch.
        if (response.codeRetour == CODE_RETOUR_OK) {
            view.showCeilingCountryScreen(showToast)
        } else {
            // A completed request whose code is not "OK" gets a new GeneralErrorException, so the
            // user sees the same default error dialog as for a failed request.
            view.showNetworkError(GeneralErrorException(), WSErrorMsgSource.CMS_WS_DEFAULT)
        }
    }

    fun onRecommendationTreatmentError(view: TransferRecommendationContract.View, throwable: Throwable) {
        view.showNetworkError(throwable, WSErrorMsgSource.CMS_WS_DEFAULT)
    }

    override fun loadTransferRecommendation() {
        // Unlike the other actions, this sends no request; it only passes the stored view model to
        // the view once one is attached.
        startOnViewAttached(TASK_KEY_TRANSFER_RECOMMANDATION_VIEW, { view -> view.displayCeilingCountryView(viewModel) })
    }

    private fun ValidateSingle() : Single<TraiterPrecoResponse> {
        // The map returns its input unchanged, so this is the postTraiterPreco response for answer
        // "A" as it arrives.
        return transferRequest.postTraiterPreco("A").map { traiterPrecoResponse -> traiterPrecoResponse }
    }

    private fun CancelSingle() : Single<TraiterPrecoResponse> {
        // Same request as ValidateSingle, with "R" as the answer.
        return transferRequest.postTraiterPreco("R").map { traiterPrecoResponse -> traiterPrecoResponse }
    }

    companion object {
        private const val CODE_RETOUR_OK = "OK"
        private const val TASK_KEY_TRANSFER_RECOMMANDATION_VIEW = "getCeilingAndCountryTask"
        private const val TASK_KEY_TRANSFER_RECOMMANDATION = "transferRecommendationTask"
    }

}
