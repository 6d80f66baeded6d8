package fr.caldetro.android.customerarea.app2app.presentation.contracts

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface App2AppCancelContract {

    interface Presenter {
        fun getKeypad()

        fun pispConsentCode(password: String, encryptedPwd: String)

        fun cancelApp2App(redirectUri: String, tag: String?, byUser: Boolean)

        fun initKeyboard()

        fun getIdentifier(): String
    }

    interface View : BaseContract.BaseView {

        fun goBackToTpp(redirectUri: String, tag: String)
    }
}
