/*
 * Declares the pending-operation screen's contract: the presenter fetches transactions, and the
 * view shows either one detailed transaction or a list.
 */
package fr.caldetro.android.customerarea.dsp2.validation

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import morpho.ccmid.sdk.data.Transaction

interface BasePendingOperationContract : BaseContract {
    interface PendingOperationView : BaseContract.BaseView {
        fun showPendingDetailTransaction(transaction: Transaction)
        fun showPendingTransactions(transactions: List<Transaction>)
    }

    interface PendingOperationPresenter {
        fun retrieveExistingTransaction(id: String)
        /**
         * The default empty userId lets callers rely on the current profile's identifier instead.
         */
        fun retrievePendingTransactions(userId: String = "")
    }
}
