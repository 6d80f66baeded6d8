/*
 * Declares the tutorial step of an enrolment. The presenter checks eligibility, cancels or removes
 * an enrolment, and the view goes on to renaming the phone or shows an error.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment.presentations.contracts

import fr.caldetro.android.customerarea.dsp2.enrollment.EligibilityViewModel
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface RegisterTutorialContract {

    interface Presenter {
        fun getEligibility()

        fun cancelEnrollment(reason: String)

        fun unEnroll(reason: String)
    }

    interface View : BaseContract.BaseView {
        /**
         * The throwable is nullable, so the dialog must also work without a cause.
         */
        fun showNoPhoneErrorDialog(errorThrowable: Throwable?)

        fun showRenamePhone(viewModel: EligibilityViewModel)

        fun showErrorAndLogout()
    }
}
