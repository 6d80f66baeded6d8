package fr.caldetro.android.customerarea.app2app.presentation.contracts

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface App2AppLoginContract {

    interface Presenter {
        fun getKeypad()

        fun pispConsentCode(password: String, encryptedPwd: String)

        fun cancelApp2App(redirectUri: String, tag: String?, byUser: Boolean)
    }

    interface View : BaseContract.BaseView {

        fun onPispConsentCodeError(error: Throwable)

        fun showPispRecapTransfer(isMultiType: Boolean, password: String, encryptedPwd: String)
    }
}
