/*
 * Declares a CGU flow: the presenter receives the version to agree to, and the view hears of
 * validation.
 */
package fr.caldetro.android.customerarea.authentication.presentations.contracts

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

class CGUContract {
    interface View : BaseContract.BaseView {
        fun onCGUValidated()
    }

    interface Presenter {
        fun updateAgreement(version: String)
    }
}
