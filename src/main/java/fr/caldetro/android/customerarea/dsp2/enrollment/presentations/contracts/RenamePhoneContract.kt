/*
 * The presenter validates a phone name and returns a Boolean; the view toggles the continue button
 * and shows errors by tag.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment.presentations.contracts

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface RenamePhoneContract {

    interface Presenter {
        fun checkPhoneName(phoneName: String): Boolean
    }

    interface View : BaseContract.BaseView {
        fun showContinueButton(visible: Boolean)

        fun showError(tag: String)
    }
}
