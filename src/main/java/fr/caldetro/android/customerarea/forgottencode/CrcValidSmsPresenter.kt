package fr.caldetro.android.customerarea.forgottencode

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.requests.forgottencode.RecoverPwdCrcMutation
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnNext

import java.util.Calendar

/**
 * Validates the recovery SMS sent by the customer relation centre, then opens the choice of the
 * new personal code.
 */
class CrcValidSmsPresenter : BaseCodeForgottenPresenter<BaseCodeForgottenContract.View>() {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * demandeSMS is the value of the SMS link; a value too short to hold a request is refused
     * like a failed answer.
     */
    fun validateSms(demandeSMS: String) {
        forgottenCodeDeepLinkData = ForgottenCodeDeepLinkData(null).apply {
            val request = QRCodeData(demandeSMS)
            demandeId = request.idDemande
            timestampDemandId = request.idTimestampDemande
        }
        startOnViewAttached(TASK_VALID_SMS) { view -> view.showProgressDialog() }
        start(TASK_VALID_SMS, wsRequestManager.forgottenCodeRequest.recoverPwdCrc(demandeSMS),
            OnNext { view: BaseCodeForgottenContract.View, data: RecoverPwdCrcMutation.Data? ->
                view.hideProgressDialog()
                val profile = userSession.currentProfile
                val viewModel = CrcForgottenCodeViewModel.build(
                    demandeSMS, data, profile?.identifier,
                    (profile?.marketChoice ?: MarketTypeEnum.CLI).name,
                    Calendar.getInstance().timeInMillis
                )
                if (viewModel != null) {
                    view.displayChangePasswordScreen(viewModel)
                } else {
                    view.showNetworkError(GeneralErrorException())
                }
            },
            OnError { view: BaseCodeForgottenContract.View, error: Throwable ->
                view.hideProgressDialog()
                view.showNetworkError(error)
            })
    }

    override fun cancelPwdRecoverCodeFinished() {
        // nothing more to do: the screen closes itself
    }

    companion object {
        private const val TASK_VALID_SMS = "CrcValidSms"
    }
}
