/*
 * Presenter of the scan screen. It keeps the QRCodeData given by init and adds the scanned text to
 * it. It sends demandeSMS and the scanned text in a single recovery request. The answer is turned
 * into a QrCodeForgottenCodeViewModel for the success screen, or into a scan error when it holds
 * no recovery. cancel shows progress and starts the base QR-code cancel, and its completion hook
 * leads to the profile list.
 */
package fr.caldetro.android.customerarea.forgottencode

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.requests.forgottencode.RecoverPwdQRcodeMutation
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnNext

import java.util.Calendar

/**
 * Sends the text read from the QR code with the recovery request; a granted recovery opens the
 * recognised-code screen.
 */
class QrCodeScanPresenter : BaseQrCodeForgottenPresenter<QrCodeForgottenContract.ScanView>() {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    fun init(data: QRCodeData) {
        qrCodeData = data
    }

    fun onQrCodeScanned(dataScanQrcd: String) {
        // Scanning before init still works, with no request, so an empty demandeSMS is sent.
        val data = qrCodeData ?: QRCodeData(null)
        // The scanned text is stored on the same object that is kept in qrCodeData.
        data.dataScanQrcd = dataScanQrcd
        qrCodeData = data
        startOnViewAttached(TASK_RECOVER) { view -> view.showProgressDialog() }
        start(TASK_RECOVER,
            wsRequestManager.forgottenCodeRequest.recoverPwdQRcode(data.demandeSMS.orEmpty(), dataScanQrcd),
            OnNext { view: QrCodeForgottenContract.ScanView, result: RecoverPwdQRcodeMutation.Data? ->
                view.hideProgressDialog()
                // Without a current profile, idBel is null and the market defaults to CLI.
                val profile = userSession.currentProfile
                val viewModel = QrCodeForgottenCodeViewModel.build(
                    data, result, profile?.identifier,
                    (profile?.marketChoice ?: MarketTypeEnum.CLI).name,
                    Calendar.getInstance().timeInMillis
                )
                if (viewModel != null) {
                    view.displayQrCodeSuccess(viewModel)
                } else {
                    // An answer without a recovery is shown like a failed call, through the scan
                    // error screen.
                    view.displayScanError(GeneralErrorException())
                }
            },
            OnError { view: QrCodeForgottenContract.ScanView, error: Throwable ->
                view.hideProgressDialog()
                view.displayScanError(error)
            })
    }

    fun cancel() {
        startOnViewAttached(TASK_CANCEL) { view -> view.showProgressDialog() }
        cancelPwdRecoverQRCode()
    }

    /**
     * Override of the base hook, which sends the screen to the profile list.
     */
    override fun cancelPwdRecoverQrCodeFinished() {
        startOnViewAttached(TASK_CANCEL) { view -> view.navigateToListProfiles() }
    }

    companion object {
        private const val TASK_RECOVER = "QrCodeScanRecover"
        private const val TASK_CANCEL = "QrCodeScanCancel"
    }
}
