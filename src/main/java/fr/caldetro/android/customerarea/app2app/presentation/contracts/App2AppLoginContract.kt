package fr.caldetro.android.customerarea.app2app.presentation.contracts

interface App2AppLoginContract {

    interface Presenter : App2AppCancelContract.Presenter {
        fun getKeypad()

        fun pispConsentCode(password: String, encryptedPwd: String)
    }

    /**
     * The login screens share this view; only the app-to-app login shows the payment summary.
     */
    interface View : App2AppAuthContract.View {
        fun onPispConsentCodeError(error: Throwable) {
        }

        fun showPispRecapTransfer(isMultiType: Boolean, password: String, encryptedPwd: String) {
        }
    }
}
