/*
 * Declares the mandate transaction details screen. The presenter side declares no methods; the
 * view shows one transaction or a not-found state with its Throwable, and inherits the keypad
 * display.
 */
package fr.caldetro.android.customerarea.mandates.presentations.contracts

import fr.caldetro.android.customerarea.mandates.viewmodels.MandateTransactionDetailsViewModel
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface MandateTransactionDetailsContract {

    interface Presenter {

    }

    interface View : MandateKeypadContract.View {
        fun showTransaction(transaction: MandateTransactionDetailsViewModel)

        fun showNoTransactionFound(throwable: Throwable)
    }
}
