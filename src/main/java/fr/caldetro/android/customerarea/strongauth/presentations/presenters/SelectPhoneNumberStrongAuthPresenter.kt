package fr.caldetro.android.customerarea.strongauth.presentations.presenters

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.requests.transfer.InitMfaMutation
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.strongauth.presentations.contracts.SelectPhoneNumberStrongAuthContract

/**
 * Starts a strong authentication by a code sent by SMS to the chosen phone number; the reference
 * of the operation is kept for the screen's result.
 */
class SelectPhoneNumberStrongAuthPresenter : BasePresenter<SelectPhoneNumberStrongAuthContract.SelectView>(),
    SelectPhoneNumberStrongAuthContract.Presenter {

    /** Reference of the last strong authentication started (null before or when none came back). */
    var initMfaReferenceId: String? = null

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun initMfa(phoneIndex: String, operationInformation: String, operationType: BaseStrongAuthPresenter.OperationType) {
        start(
            TASK_INIT_MFA,
            wsRequestManager.strongAuthRequestApollo.initMfa(
                BaseStrongAuthPresenter.AuthType.OTP.value,
                phoneIndex,
                operationInformation,
                operationType.value
            ),
            { view, data -> onInitMfaSuccess(view, data) },
            OnError { view, throwable -> view.showSpecificError(throwable) }
        )
    }

    fun onInitMfaSuccess(view: SelectPhoneNumberStrongAuthContract.SelectView, data: InitMfaMutation.Data) {
        view.hideProgressDialog()
        initMfaReferenceId = data.initMfaOperation?.referenceId
        if (data.initMfaOperation == null) {
            view.showStrongAuthError()
        } else {
            view.showSmsOtp(data)
        }
    }

    companion object {
        private const val TASK_INIT_MFA = "INIT_MFA_OTP_TASK"
    }
}
