/*
 * One presenter serves two paths. validateEnteredCode posts the code and uuid to the
 * strong-authentication OTP validation, under a process name chosen from the flags.
 * executePaylibTransfer hands off to a PaylibTransferExecutionDelegate. The presenter is also that
 * delegate's PaylibTransferExecutionContract.Presenter, so the delegate's task runs through this
 * presenter's start via launch and reaches the current view.
 */
package fr.caldetro.android.customerarea.transfers.presentations.presenters

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.exceptions.WSException
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.dsp2.connexion.BaseInitStrongAuthPresenter
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.transfers.presentations.contracts.PaylibTransferExecutionContract
import fr.caldetro.android.customerarea.transfers.presentations.contracts.TakeSmsOtpContract
import fr.caldetro.android.customerarea.transfers.presentations.delegates.execution.PaylibTransferExecutionDelegate

import io.reactivex.Single

/**
 * Validates the SMS code of the add-IBAN, cheque book and transfer flows (the process name sent
 * tells which), or executes a paylib transfer with the code.
 */
class TakeSmsOtpPresenter : BaseInitStrongAuthPresenter<TakeSmsOtpContract.View>(), TakeSmsOtpContract.Presenter,
    PaylibTransferExecutionContract.Presenter {

    /**
     * Built lazily, so cachesProvider is read only when a paylib transfer is first executed, not
     * at construction. ::getView lets the delegate fetch the view attached at each call.
     */
    private val paylibTransferExecutionDelegate by lazy {
        PaylibTransferExecutionDelegate(this, ::getView, cachesProvider)
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun validateEnteredCode(code: String, uuid: String, isAddIban: Boolean, isCheque: Boolean) {
        // isAddIban is checked first: with both flags true the name is AJOUT_IBAN, and with
        // neither it is VIREMENT.
        val processName = when {
            isAddIban -> ADD_IBAN_PROCESS_NAME
            isCheque -> CHEQUE_PROCESS_NAME
            else -> TRANSFER_PROCESS_NAME
        }
        // This start overload takes the error callback before the completion callback. The
        // completion callback hides the progress dialog and shows the confirmation.
        start(
            TASK_VALIDATE_ENTERED_CODE,
            wsRequestManager.strongAuthenticationRequest.postValidationOtp(processName, uuid, code),
            OnError<TakeSmsOtpContract.View> { view, throwable -> handleValidateCodeError(view, throwable) },
            { view ->
                view.hideProgressDialog()
                view.displayConfirmationScreen()
            }
        )
    }

    override fun executePaylibTransfer(info: TempTransferInfo, codeOTP: String?) {
        paylibTransferExecutionDelegate.executePaylibTransfer(info, codeOTP)
    }

    override fun <Result : Any> launch(
        tag: String,
        single: Single<Result>,
        onNext: (PaylibTransferExecutionContract.View, Result) -> Unit,
        onError: (PaylibTransferExecutionContract.View, Throwable) -> Unit
    ) {
        // Adapts the delegate's callbacks. The view passed to them is this presenter's
        // TakeSmsOtpContract.View, which extends PaylibTransferExecutionContract.View.
        start(tag, single, { view, result ->
            onNext(view, result)
        }, OnError<TakeSmsOtpContract.View> { view, throwable ->
            onError(view, throwable)
        })
    }

    /**
     * A WSException with HTTP status 400 is a wrong code: the view gets the server error code;
     * any other failure is a network error.
     */
    private fun handleValidateCodeError(view: TakeSmsOtpContract.View, error: Throwable) {
        // Example: a WSException with httpStatusCode 400 hides the dialog and passes on its
        // errorCode, which may be null. A 500, or an error that is not a WSException, goes to
        // showNetworkError instead, and this method does not hide the dialog.
        if (error is WSException && error.httpStatusCode == HTTP_CODE_STRONG_AUTH_SMS_OTP_CODE_WRONG) {
            view.hideProgressDialog()
            view.displayCodeNotValidated(error.errorCode)
            return
        }
        view.showNetworkError(error)
    }

    companion object {
        private const val TASK_VALIDATE_ENTERED_CODE = "validatedEnteredCode"
        private const val ADD_IBAN_PROCESS_NAME = "AJOUT_IBAN"
        private const val CHEQUE_PROCESS_NAME = "CHEQUE"
        private const val TRANSFER_PROCESS_NAME = "VIREMENT"
        private const val HTTP_CODE_STRONG_AUTH_SMS_OTP_CODE_WRONG = 400
    }
}
