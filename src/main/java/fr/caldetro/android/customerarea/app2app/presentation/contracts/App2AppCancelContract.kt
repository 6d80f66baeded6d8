package fr.caldetro.android.customerarea.app2app.presentation.contracts

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface App2AppCancelContract {

    interface Presenter {
        /**
         * Cancels the consent and sends the user back to the third party; byUser tells the server
         * the user asked for it.
         */
        fun cancelApp2App(redirectUri: String, tag: String? = null, byUser: Boolean = false)
    }

    /**
     * The login screens share this view; only the app-to-app screens go back to a third party.
     */
    interface View : BaseContract.BaseView {

        fun goBackToTpp(url: String, tag: String?) {
        }
    }
}
