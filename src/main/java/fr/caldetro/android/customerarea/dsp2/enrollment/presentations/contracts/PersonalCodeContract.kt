/*
 * Pairs the presenter and the view of the personal code step of an enrolment. The presenter
 * compares the code entries, starts activation, starts polling of the registration, or cancels the
 * enrolment. The view has a success callback for the comparison, success and error callbacks for
 * activation and for polling, and logout and error displays.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment.presentations.contracts

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import morpho.ccmid.sdk.data.RegistrationTransaction
import morpho.ccmid.sdk.data.Transaction

interface PersonalCodeContract {

    interface Presenter {
        /**
         * Takes both an encoded value and a plain password; onComparePinSuccess hands a password
         * back to the view.
         */
        fun comparePin(encodedPwd: String, password: String)

        fun startActivation(transaction: Transaction, password: String, friendlyName: String)

        fun startPolling(transaction: RegistrationTransaction, initUid: String)

        fun cancelEnrollment(reason: String)
    }

    interface View : BaseContract.BaseView {
        fun onComparePinSuccess(password: String)

        fun onActivationSuccess()

        fun onActivationError(error: Throwable)

        fun onPollingSuccess()

        fun onPollingError(error: Throwable)

        fun showMpinError(errorMessage: String?)

        fun showLogoutError()

        fun logoutNow()

        fun showSpecificError(messageKey: String)

        fun showSuccess()
    }
}
