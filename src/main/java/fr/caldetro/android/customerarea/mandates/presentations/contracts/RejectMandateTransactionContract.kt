/*
 * Declares the reject-transaction screen: the view gets transactions as strings, and the presenter
 * maps a position back to a nullable Double id.
 */
package fr.caldetro.android.customerarea.mandates.presentations.contracts

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface RejectMandateTransactionContract {

    interface Presenter {
        fun getTransactionId(index: Int): Double?
    }

    interface View : BaseContract.BaseView {
        fun showNoTransactionsFound(throwable: Throwable)

        fun showMandateTransactions(items: List<String>)
    }
}
