/*
 * Declares both sides of the activation-code step. The view handles success, errors, give-up
 * outcomes and logout, and the presenter validates a code against a uuid or abandons enrolment
 * with a reason string.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment

import fr.caldetro.android.customerarea.cloudcard.CloudCardContract

import morpho.ccmid.sdk.data.RegistrationTransaction

interface EnterActivationCodeContract : CloudCardContract {
    interface View : CloudCardContract.CloudCardView {
        fun sendCodeAgain()

        fun showDisconnectDialog()

        fun showSpecificError(messageKey: String, logout: Boolean)

        fun showSuccess(transaction: RegistrationTransaction)

        fun logoutNow()
    }

    interface Presenter {
        fun validateOtp(uuid: String, code: String)

        fun giveUp(reason: String)
    }
}
