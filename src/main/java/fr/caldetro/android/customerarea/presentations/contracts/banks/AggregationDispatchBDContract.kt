/*
 * Declares a presenter whose only method, startCheckEnrolment, returns nothing. The view declares
 * a boolean success callback and an error callback to receive its outcome.
 */
package fr.caldetro.android.customerarea.presentations.contracts.banks

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface AggregationDispatchBDContract {

    interface Presenter {
        fun startCheckEnrolment()
    }

    interface View : BaseContract.BaseView {
        fun checkEnrolmentSuccess(isEnrolment: Boolean)

        fun handleCheckEnrolmentError()
    }
}
