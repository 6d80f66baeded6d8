/*
 * Checks a transfer-limit change code in two steps: first a local format check, then a server call
 * through the transfer request. The server result goes to the view as success, a three-failure
 * popup or a wrong-code error. validateCode shows a progress dialog and runs the request through
 * start. Both handlers hide that dialog before choosing what to show.
 */
package fr.caldetro.android.customerarea.transfers.options.presentations.presenters

import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.requests.transfers.TransferRequest
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferValidateChangeViewModel
import io.reactivex.Single

class TransferEnterCodePresenter : BasePresenter<TransferEnterCodeContract.View>(), TransferEnterCodeContract.Presenter {

    lateinit var transferRequest: TransferRequest

    companion object {
        /**
         * A code to validate on a mobile is a P suivi de 5 chiffres
         */
        const val REGEX_VALIDATE_CODE = "^P[0-9]{5}$"
    }

    init {
        // Sets the lateinit transferRequest during construction, so it is ready before
        // validateCode can use it.
        initRequests()
    }

    fun initRequests() {
        transferRequest = wsRequestManager.transferRequest
    }

    override fun validateCode(codeText: String) {
        // Input that fails the format check is ignored: no request is made and no error is shown.
        if (REGEX_VALIDATE_CODE.toRegex().containsMatchIn(codeText)) {
            view?.showProgressDialog()
            start("transferValidateChangeTask", getTransferValidateChangeSingle(codeText), { view, viewModel ->
                onLoadValidateChangeRequestSuccess(view, viewModel)
            }, OnError { view, throwable -> onLoadValidateChangeRequestError(view, throwable) })
        }
    }

    @VisibleForTesting
    fun onLoadValidateChangeRequestSuccess(view: TransferEnterCodeContract.View, viewModel: TransferValidateChangeViewModel) {
        view.hideProgressDialog()
        when {
            // A valid code takes priority, even if nbEchecs is already 3.
            viewModel.isCodeValid == TransferValidateChangeViewModel.CodeState.OK -> view.onCodeValidate()
            // Only exactly 3 failures shows the popup; with 2, for example, the wrong-code error
            // is shown with that count.
            viewModel.nbEchecs == 3 -> view.showPopUp3Fails()
            else -> view.showWrongCodeError(ShowCodeErrorState.WRONG_VALIDATE, viewModel.nbEchecs)
        }
    }

    @VisibleForTesting
    fun onLoadValidateChangeRequestError(view: TransferEnterCodeContract.View, throwable: Throwable) {
        view.hideProgressDialog()
        // The exception thrown in getTransferValidateChangeSingle, for a response with no code
        // state, lands here and is shown as wrong input.
        if (throwable is KotlinNullPointerException) {
            view.showWrongCodeError(ShowCodeErrorState.WRONG_INPUT)
        } else {
            view.showNetworkError(throwable)
        }
    }

    fun getTransferValidateChangeSingle(codeText: String): Single<TransferValidateChangeViewModel> {
        return transferRequest.postValiderChgtPlafond(codeText)
                .map {
                    // A response without a code state is reported as a wrong input
                    if (it.isCodeValid == null) {
                        throw KotlinNullPointerException()
                    }
                    TransferValidateChangeViewModel.build(it)
                }
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    enum class ShowCodeErrorState {
        WRONG_VALIDATE,
        WRONG_INPUT
    }
}
