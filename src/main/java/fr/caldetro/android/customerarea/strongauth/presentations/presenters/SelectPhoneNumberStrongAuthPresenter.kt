/*
 * initMfa runs the request from getInitMfaSingle through the base start helper under one task key.
 * On success the reference id is stored, the progress dialog hidden and the SMS code screen shown.
 * On failure the dialog is hidden and the throwable passed to showSpecificError. The presenter
 * hides the progress dialog in both outcomes but never shows it, so the view must show it before
 * calling initMfa.
 */
package fr.caldetro.android.customerarea.strongauth.presentations.presenters

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.requests.transfer.InitMfaMutation
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.strongauth.presentations.contracts.SelectPhoneNumberStrongAuthContract
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter.AuthType
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter.OperationType

import io.reactivex.Single

/**
 * Starts an OTP strong authentication on the phone number chosen by its index in the eligibility
 * contacts. The reference id of the started authentication is kept for the caller.
 */
class SelectPhoneNumberStrongAuthPresenter : BasePresenter<SelectPhoneNumberStrongAuthContract.SelectView>(),
    SelectPhoneNumberStrongAuthContract.Presenter {

    /**
     * Null until a success; a response without initMfaOperation sets it back to null, replacing
     * any earlier id.
     */
    var initMfaReferenceId: String? = null

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun initMfa(index: String, operationInformation: String, operationType: OperationType) {
        // Both callbacks receive the view from start instead of holding one, so they work with
        // whatever view the helper passes at that time.
        start(
            INIT_MFA_TASK,
            getInitMfaSingle(index, operationInformation, operationType),
            { view, data -> onInitMfaSuccess(view, data) },
            { view, throwable -> onInitMfaError(view, throwable) }
        )
    }

    /**
     * The authentication type is always OTP; the operation type is sent as its value field and the
     * index as given.
     */
    fun getInitMfaSingle(index: String, operationInformation: String, operationType: OperationType): Single<InitMfaMutation.Data> =
        wsRequestManager.strongAuthRequestApollo.initMfa(AuthType.OTP.value, index, operationInformation, operationType.value)

    fun onInitMfaSuccess(view: SelectPhoneNumberStrongAuthContract.SelectView, data: InitMfaMutation.Data) {
        initMfaReferenceId = data.initMfaOperation?.referenceId
        view.hideProgressDialog()
        // The id is stored before the view is told, so code run from showSmsOtp already reads the
        // new initMfaReferenceId.
        view.showSmsOtp(data)
    }

    fun onInitMfaError(view: SelectPhoneNumberStrongAuthContract.SelectView, throwable: Throwable) {
        view.hideProgressDialog()
        view.showSpecificError(throwable)
    }

    companion object {
        private const val INIT_MFA_TASK = "INIT_MFA_TASK"
    }
}
