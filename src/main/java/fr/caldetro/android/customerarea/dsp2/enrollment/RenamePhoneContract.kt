/*
 * Pairs the rename screen with its presenter: the presenter receives the typed name and answers
 * through three boolean switches on the view.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface RenamePhoneContract {
    interface Presenter {
        fun checkPhoneName(phoneName: String)
    }

    interface View: BaseContract.BaseView {
        fun showContinueButton(visible: Boolean)
        fun showClearButton(visible: Boolean)
        fun showError(visible: Boolean)
    }
}
