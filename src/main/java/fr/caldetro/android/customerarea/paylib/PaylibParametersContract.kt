/*
 * Pairs the Paylib settings presenter, which loads user information and handles item clicks, with
 * the view that refreshes the items and opens the follow-up screens.
 */
package fr.caldetro.android.customerarea.paylib

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface PaylibParametersContract {
    interface Presenter {
        /**
         * Types 1, 2 and 3 open the tutorial, phone and account screens; other values are ignored.
         */
        fun itemClicked(view: View, settingsType: Int)
        fun loadGetPaylibUserInformation(clearCache: Boolean = true)
    }

    interface View: BaseContract.BaseView {
        fun notifyParametersItemsChanged()
        fun displayGhostMessage(error: Throwable, errorMessage: String?)
        fun startPaylibPhoneNumberActivity(iban: String?, favPhoneNumber: String?)
        fun startPaylibAccountActivity(valuePhoneNumber: String?)
        fun startPaylibTutorialActivity(enrollmentStatus: Int)
    }
}
