/*
 * Checks and submits the code the user enters to confirm a transfer ceiling change.
 * validateSecurityCode runs on each edit and toggles the continue button. validateCode checks the
 * code format locally and only then starts the request. The response becomes a view model, and the
 * success handler chooses between confirmation, a pop-up after three failures, or an error showing
 * the failure count. A response with no code state becomes an exception, which the error handler
 * shows as a wrong input.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers.options

import com.obleren.android.mvp.rx.callbacks.OnError
import com.obleren.android.mvp.rx.callbacks.OnNext

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.requests.transfers.TransferRequest
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransferEnterCodeContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferValidateChangeViewModel

import io.reactivex.Single

import kotlin.KotlinNullPointerException
import kotlin.text.Regex

class TransferEnterCodePresenter : BasePresenter<TransferEnterCodeContract.View>(), TransferEnterCodeContract.Presenter {

    /** States possibles pour l'affichage d'une erreur */
    enum class ShowCodeErrorState {
        /**
         * Used when the server rejects a code that had the right format.
         */
        WRONG_VALIDATE,
        /**
         * Used when the code fails the local format check, or when the response has no code state.
         */
        WRONG_INPUT
    }

    /** Pour faire nos appels WS */
    private lateinit var transferRequest: TransferRequest

    init {
        initRequests()
    }

    /**
     * Initialisation des requêtes
     */
    private fun initRequests() {
        transferRequest = wsRequestManager.transferRequest
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }
    /***********************************
     * PUBLIC METHODS IMPLEMENTATION
     */

    override fun validateSecurityCode(codeText: String) {
        if (codeText.isEmpty()) view?.updateValidateState(true)
        // The button is enabled only when the length equals the transfer_option_code_length_max
        // integer resource, and any shorter or longer input disables it.
        view?.enableContinueButton(codeText.length == context.resources.getInteger(R.integer.transfer_option_code_length_max))
    }

    /**
     * Action au clic sur Validation du code
     */
    override fun validateCode(codeText: String) {
        // The anchored pattern requires the whole input to be P followed by exactly five digits:
        // P12345 passes, while P1234, p12345 or P123456 are rejected without any network call.
        if (Regex(ENTER_CODE_PATTERN).containsMatchIn(codeText)) {
            view?.enableContinueButton(true)
            view?.showProgressDialog()
            start(TASK_VALIDATE_CHANGE, transferValidateChangeSingle(codeText), OnNext { view, data -> onLoadValidateChangeRequestSuccess(view, data) },
                    OnError { view, error -> onLoadValidateChangeRequestError(view, error) })
        } else {
            view?.showWrongCodeError(ShowCodeErrorState.WRONG_INPUT)
            view?.enableContinueButton(false)
        }
    }

    /**
     * Action à la réception succès du chargement de TransferValidateChangeViewModel
     *
     */
    private fun onLoadValidateChangeRequestSuccess(view: TransferEnterCodeContract.View,
                                                   viewModel: TransferValidateChangeViewModel) {
        view.hideProgressDialog()
        if (viewModel.isCodeValid == TransferValidateChangeViewModel.CodeState.OK) {
            view.onCodeValidate()
        } else if (viewModel.nbEchecs == 3) {
            view.showPopUp3Fails()
        } else {
            view.showWrongCodeError(ShowCodeErrorState.WRONG_VALIDATE, viewModel.nbEchecs)
        }
    }

    /**
     * Action à la réception d'erreur lors du chargement de TransferValidateChangeViewModel
     *
     */
    private fun onLoadValidateChangeRequestError(view: TransferEnterCodeContract.View, error: Throwable) {
        view.hideProgressDialog()
        // The mapping in transferValidateChangeSingle throws this exception when the response has
        // no code state.
        if (error is KotlinNullPointerException) {
            view.showWrongCodeError(ShowCodeErrorState.WRONG_INPUT)
        } else {
            view.showNetworkError(error)
        }
    }

    /**
     * Appel le WS de validation du changement de plafond
     *
     * @return Single de TransferValidateChangeViewModel
     */
    private fun transferValidateChangeSingle(codeText: String): Single<TransferValidateChangeViewModel> {
        return transferRequest.postValiderChgtPlafond(codeText).map { data ->
            if (data.isCodeValid != null) TransferValidateChangeViewModel.build(data)
            else throw KotlinNullPointerException()
        }
    }

    companion object {
        private const val ENTER_CODE_PATTERN = "^P[0-9]{5}$"
        private const val TASK_VALIDATE_CHANGE = "transferValidateChangeTask"
    }
}
