/*
 * Defines the calls between the personal-code enrolment screen and its presenter, on top of the
 * cloud card contract. The activity chains them: a successful password check leads to activation,
 * a successful activation leads to polling, and giveUp abandons the flow with a reason.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment

import fr.caldetro.android.customerarea.cloudcard.CloudCardContract

import morpho.ccmid.sdk.data.RegistrationTransaction
import morpho.ccmid.sdk.data.Transaction

interface PersonalCodeContract : CloudCardContract {

    interface Presenter {

        fun checkPassword(password: String)

        fun startPolling(transaction: RegistrationTransaction)

        fun startActivation(transaction: Transaction, password: String, friendlyName: String)

        fun giveUp(reason: String)
    }

    interface View : CloudCardContract.CloudCardView {

        fun onComparePinSuccess(password: String)

        fun onActivationSuccess()

        fun onActivationError(error: Throwable)

        fun onPollingSuccess()

        fun onPollingError(error: Throwable)

        fun showLogoutError()

        fun logoutNow()

        fun showSpecificError(messageKey: String)

        fun showSuccess()
    }
}
