/*
 * Presenter of the success screen. It keeps the recognised view model and shows its profile label.
 * Continue opens the new-code screen when a view model is present, and the profile list otherwise.
 * cancel works the same way as on the scan screen.
 */
package fr.caldetro.android.customerarea.forgottencode

import fr.caldetro.android.customerarea.application.LCLApplication

/**
 * The QR code is recognised: greets the customer it belongs to, then opens the choice of the new
 * personal code.
 */
class QrCodeSuccessPresenter : BaseQrCodeForgottenPresenter<QrCodeForgottenContract.SuccessView>() {

    var forgottenCodeViewModel: QrCodeForgottenCodeViewModel? = null

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    fun init(viewModel: QrCodeForgottenCodeViewModel?) {
        forgottenCodeViewModel = viewModel
        // Rebuilds the split request from the kept demandeSMS; it stays null when there is no view
        // model or no demandeSMS.
        qrCodeData = viewModel?.demandeSMS?.let { QRCodeData(it) }
        startOnViewAttached(TASK_PROFILE) { view -> view.displayProfile(viewModel?.labelProfile.orEmpty()) }
    }

    fun onContinue() {
        // With no view model the flow cannot continue, so the user is sent back to the profile
        // list.
        startOnViewAttached(TASK_CONTINUE) { view ->
            forgottenCodeViewModel?.let { view.displayChangePasswordScreen(it) } ?: view.navigateToListProfiles()
        }
    }

    /**
     * Shows progress and then starts the base QR-code cancel.
     */
    fun cancel() {
        startOnViewAttached(TASK_CANCEL) { view -> view.showProgressDialog() }
        cancelPwdRecoverQRCode()
    }

    override fun cancelPwdRecoverQrCodeFinished() {
        startOnViewAttached(TASK_CANCEL) { view -> view.navigateToListProfiles() }
    }

    companion object {
        private const val TASK_PROFILE = "QrCodeSuccessProfile"
        private const val TASK_CONTINUE = "QrCodeSuccessContinue"
        private const val TASK_CANCEL = "QrCodeSuccessCancel"
    }
}
