/*
 * Declares the two navigation callbacks the congrats presenter calls on its view after the profile
 * lookup.
 */
package fr.caldetro.android.customerarea.forgottencode

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

class ForgottenCodeCongratsContract {
    interface View : BaseContract.BaseView {
        fun showProfilesList()
        fun showConnexionActivity(idBel: String)
    }
}
