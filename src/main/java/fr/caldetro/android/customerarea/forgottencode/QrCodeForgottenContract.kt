/*
 * Declares the three screens of the QR-code recovery. Each screen can return to the profile list,
 * which their presenters use once a cancel has ended. Only the scan and success screens receive a
 * recognised recovery.
 */
package fr.caldetro.android.customerarea.forgottencode

/**
 * The screens of the QR-code recovery: the tutorial, the scan and the recognised code.
 */
interface QrCodeForgottenContract {

    interface TutorialView : BaseQrCodeForgottenContract.View {
        fun displayScan(qrCodeData: QRCodeData)
        fun navigateToListProfiles()
    }

    /**
     * The scan screen gets either the QR-code view model or an error for a refused or failed scan.
     */
    interface ScanView : BaseQrCodeForgottenContract.View {
        fun displayQrCodeSuccess(forgottenCodeViewModel: QrCodeForgottenCodeViewModel)
        fun displayScanError(error: Throwable)
        fun navigateToListProfiles()
    }

    interface SuccessView : BaseQrCodeForgottenContract.View {
        fun displayProfile(labelProfile: String)
        fun displayChangePasswordScreen(forgottenCodeViewModel: ForgottenCodeViewModel)
        fun navigateToListProfiles()
    }
}
