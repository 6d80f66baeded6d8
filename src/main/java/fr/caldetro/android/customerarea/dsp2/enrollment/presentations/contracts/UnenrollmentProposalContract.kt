/*
 * Declares the unenrollment proposal step. The view shows the proposal message, then the success
 * carrying an EligibilityViewModel, or a no-phone error.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment.presentations.contracts

import fr.caldetro.android.customerarea.dsp2.enrollment.EligibilityViewModel
import fr.caldetro.android.customerarea.core.network.requests.enrollment.EligibilityEnrollmentQuery
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface UnenrollmentProposalContract {

    interface Presenter {
        /**
         * Takes a RegisterTutorialContract view rather than this contract's own view, together
         * with the data of an eligibility query.
         */
        fun getEligibilityOnNext(view: RegisterTutorialContract.View, result: EligibilityEnrollmentQuery.Data)
    }

    interface View : BaseContract.BaseView {

        fun showNoPhoneErrorDialog(errorThrowable: Throwable?)

        fun showUnenrollmentMessage(message: CharSequence)

        fun showUnenrollmentSuccess(eligibilityViewModel: EligibilityViewModel)
    }
}
