/*
 * Loads the transfer recommendation for a deep link and sends the user to the matching screen. The
 * transfer request is taken from the request manager at construction. getTransferRecommendation
 * starts the Single built by retrieveRecommendationSingle, which checks the response and maps it
 * to a view model before it reaches the success handler. Any failure, including a rejected
 * response, reaches the error handler.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers.options

import com.obleren.android.mvp.rx.callbacks.OnError
import com.obleren.android.mvp.rx.callbacks.OnNext

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.requests.transfers.TransferRequest
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.presentations.contracts.transfers.options.RecommendationDeeplinkContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferRecommendationViewModel

import io.reactivex.Single

import kotlin.KotlinNullPointerException

/**
 * Presenter pour gérer le deep link vers la recommandation de virement
 */
class RecommendationDeeplinkPresenter : BasePresenter<RecommendationDeeplinkContract.View>(), RecommendationDeeplinkContract.Presenter {

    /** Pour faire nos appels WS */
    private lateinit var transferRequest: TransferRequest

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * Reads wsRequestManager while the object is being constructed, so that manager must already
     * be set by then.
     */
    init {
        initRequests()
    }

    /**
     * Initialisation des requêtes
     */
    private fun initRequests() {
        transferRequest = wsRequestManager.transferRequest
    }

    /***********************************
     * PUBLIC METHODS IMPLEMENTATION
     */

    /**
     * Appel le WS pour charger la recommandation de virement
     */
    override fun getTransferRecommendation() {
        // The property getter runs again on each call, so every load builds a fresh request chain.
        start(TASK_TRANSFER_RECOMMENDATION, retrieveRecommendationSingle, OnNext { view, data -> onLoadTransferOptionsSuccess(view, data) },
                OnError { view, error -> onLoadTransferOptionsError(view, error) })
    }

    /**
     * Action succès lors du chargement
     */
    fun onLoadTransferOptionsSuccess(view: RecommendationDeeplinkContract.View,
                                     viewModel: TransferRecommendationViewModel) {

        view.hideProgressDialog()

        // A TRANSFER_RECOMMENDATION status shows the recommendation with the view model,
        // TRANSFER_OPTION shows the plain option screen, and any other status closes the view.
        when (viewModel.recommendationStatus) {
            TransferRecommendationViewModel.TransferType.TRANSFER_RECOMMENDATION -> view.showTransferRecommendationScreen(viewModel)
            TransferRecommendationViewModel.TransferType.TRANSFER_OPTION -> view.showTransferOptionScreen()
            else -> view.finish()
        }
    }

    /**
     * Action erreur lors du chargement
     */
    fun onLoadTransferOptionsError(view: RecommendationDeeplinkContract.View, error: Throwable) {
        view.hideProgressDialog()
        view.showNetworkError(error, WSErrorMsgSource.CMS_WS_DEFAULT)
    }


    /**
     * Appel le WS récupérerPreco
     *
     * @return Single de TransferRecommendationViewModel
     */
    private val retrieveRecommendationSingle: Single<TransferRecommendationViewModel>
        get() = transferRequest.recupererPreco.map { response ->
            if (response.montantClient?.isEmpty == false && response.montantPreconisation?.isEmpty == false) {
                // Reached only when both amounts are present and not empty. If either one is null
                // or empty, for example an empty montantPreconisation with montantClient filled,
                // the thrown exception fails the Single, and the error handler shows a network
                // error instead of a screen.
                TransferRecommendationViewModel.build(response, context)
            } else {
                throw KotlinNullPointerException()
            }
        }

    companion object {
        private const val TASK_TRANSFER_RECOMMENDATION = "transferRecommendationTask"
    }
}
