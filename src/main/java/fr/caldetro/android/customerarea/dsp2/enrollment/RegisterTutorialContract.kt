/*
 * Declares the calls between the enrollment tutorial screen and its presenter: eligibility
 * outcomes flow to the View, and enrollment actions go to the Presenter.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface RegisterTutorialContract {

    interface View: BaseContract.BaseView{
        fun showNoPhoneErrorDialog()
        fun showRenamePhone(viewModel: EligibilityViewModel)
        fun showErrorAndLogout()
    }

    interface Presenter{
        fun getEligibility()
        fun giveUp(reason: String)
        fun unEnroll()
    }
}
