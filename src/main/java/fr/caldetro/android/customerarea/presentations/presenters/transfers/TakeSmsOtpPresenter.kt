/*
 * Sends the SMS one-time code the user typed to the strong authentication web service and turns
 * the result into view updates. The request object is taken from the request manager while the
 * presenter is built, so validateEnteredCode can be called any time after that.
 * validateEnteredCode picks a process name from the isAddIban flag and passes the resulting
 * Completable to start. Completion goes to the success handler and failures go to the error
 * handler, and each handler receives the view.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers

import com.obleren.android.mvp.rx.callbacks.OnCompleted
import com.obleren.android.mvp.rx.callbacks.OnError

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.exceptions.WSException
import fr.caldetro.android.customerarea.core.network.requests.dsp2.StrongAuthRequestWS
import fr.caldetro.android.customerarea.dsp2.connexion.BaseInitStrongAuthPresenter
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TakeSmsOtpContract

import io.reactivex.Completable

class TakeSmsOtpPresenter : BaseInitStrongAuthPresenter<TakeSmsOtpContract.View>(), TakeSmsOtpContract.Presenter {

    /**
     * Assigned once in initRequests during construction, and every validation call posts through
     * this same instance.
     */
    private lateinit var strongAuthRequest: StrongAuthRequestWS

    init {
        initRequests()
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    private fun initRequests() {
        strongAuthRequest = wsRequestManager.strongAuthenticationRequest
        wsRequestManager.addIbanRequest
    }

    /***********************************
     * PUBLIC METHODS IMPLEMENTATION
     */

    /**
     * Valide le code de contrôle entré par l'utilisateur
     *
     * @param code Code de contrôle saisi par l'utilisateur
     */
    override fun validateEnteredCode(code: String, uuid: String, isAddIban: Boolean) {
        // Runs under the task key TASK_VALIDATE_ENTERED_CODE, and the uuid and code are passed on
        // unchanged: isAddIban = true sends them with the process name AJOUT_IBAN, and false sends
        // them with VIREMENT.
        start(TASK_VALIDATE_ENTERED_CODE,
                if (isAddIban) getValidationIbanOtpSingle(code, uuid)
                else getValidationTransferOtpSingle(code, uuid),
                OnError<TakeSmsOtpContract.View> { view, throwable -> handleValidateCodeError(view, throwable) },
                OnCompleted { this.handleValidateCodeSuccess(it) })
    }

    private fun getValidationIbanOtpSingle(code: String, uuid: String): Completable {
        return strongAuthRequest.postValidationOtp(ADD_IBAN_PROCESS_NAME, uuid, code)
    }

    private fun getValidationTransferOtpSingle(code: String, uuid: String): Completable {
        return strongAuthRequest.postValidationOtp(TRANSFER_PROCESS_NAME, uuid, code)
    }

    /**
     * Action lorsque la validation est succès
     *
     * @param view Vue
     */
    private fun handleValidateCodeSuccess(view: TakeSmsOtpContract.View) {
        view.hideProgressDialog()
        view.displayConfirmationScreen()
    }

    /**
     * Action lors d'une erreur de validation
     *
     * @param view Vue
     * @param error Erreur
     */
    private fun handleValidateCodeError(view: TakeSmsOtpContract.View, error: Throwable) {
        if (error is WSException) {
            val wsException = error
            // Gérer le cas dédié à une mauvaise saisie du code
            if (wsException.httpStatusCode == HTTP_CODE_STRONG_AUTH_SMS_OTP_CODE_WRONG) {
                view.hideProgressDialog()
                view.displayCodeNotValidated(wsException.errorCode)
                return
            }
        }
        // Gestion standard d'une erreur possible
        view.showNetworkError(error)
    }

    companion object {
        private const val TASK_VALIDATE_ENTERED_CODE = "validatedEnteredCode"
        private const val ADD_IBAN_PROCESS_NAME = "AJOUT_IBAN"
        private const val TRANSFER_PROCESS_NAME = "VIREMENT"
        private const val HTTP_CODE_STRONG_AUTH_SMS_OTP_CODE_WRONG = 400
    }
}
