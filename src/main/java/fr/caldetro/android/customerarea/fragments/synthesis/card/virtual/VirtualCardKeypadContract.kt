/*
 * Splits the code check into two sides. The presenter receives the encoded code, and the view
 * receives either the card details or an error that ends the session.
 */
package fr.caldetro.android.customerarea.fragments.synthesis.card.virtual

import fr.caldetro.android.customerarea.core.network.requests.card.VirtualCardDetailsQuery
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface VirtualCardKeypadContract {

    interface Presenter {
        fun verifyPassword(encryptedPassword: String)
    }

    interface View : BaseContract.BaseView {

        fun onPasswordIsCorrect(virtualCardDetails: VirtualCardDetailsQuery.GetVirtualCardDetails)

        fun showErrorAndLogout(error: Throwable)
    }
}
