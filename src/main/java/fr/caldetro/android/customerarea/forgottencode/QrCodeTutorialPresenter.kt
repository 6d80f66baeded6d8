package fr.caldetro.android.customerarea.forgottencode

import fr.caldetro.android.customerarea.application.LCLApplication

/**
 * Explains where to find the QR code, then opens the scan. Leaving cancels the request.
 */
class QrCodeTutorialPresenter : BaseQrCodeForgottenPresenter<QrCodeForgottenContract.TutorialView>() {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * demandeSMS is the value of the link that opened the tutorial, null when opened otherwise.
     */
    fun init(demandeSMS: String?) {
        qrCodeData = QRCodeData(demandeSMS)
    }

    fun startScan() {
        startOnViewAttached(TASK_START_SCAN) { view ->
            view.displayScan(qrCodeData ?: QRCodeData(null))
        }
    }

    fun cancel() {
        startOnViewAttached(TASK_CANCEL) { view -> view.showProgressDialog() }
        cancelPwdRecoverQRCode()
    }

    override fun cancelPwdRecoverQrCodeFinished() {
        startOnViewAttached(TASK_CANCEL) { view -> view.navigateToListProfiles() }
    }

    companion object {
        private const val TASK_START_SCAN = "QrCodeTutorialStartScan"
        private const val TASK_CANCEL = "QrCodeTutorialCancel"
    }
}
