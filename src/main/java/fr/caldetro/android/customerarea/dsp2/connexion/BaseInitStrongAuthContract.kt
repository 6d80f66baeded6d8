/*
 * Declares the contract for starting strong authentication. The presenter starts an operation or
 * un-enrols, and the view in turn shows the waiting screen, shows an error with or without logout,
 * or logs out.
 */
package fr.caldetro.android.customerarea.dsp2.connexion

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface BaseInitStrongAuthContract : BaseContract {

    interface BaseInitStrongAuthView : BaseContract.BaseView {
        fun displayWaitingScreen(requestId: String, uid: String, deviceName: String?)
        fun showStrongAuthError(logout: Boolean)
        fun logout()
    }

    interface Presenter {
        /**
         * Defaults allow callers to pass only operationId and method. Note that topEnrol and
         * deviceName default to an empty string, not to null.
         */
        fun initStrongAuth(operationId: String, method: String, index: String = "", topEnrol: String? = "", deviceName: String? = "")
        fun unEnroll(reason: String = "")
    }
}
