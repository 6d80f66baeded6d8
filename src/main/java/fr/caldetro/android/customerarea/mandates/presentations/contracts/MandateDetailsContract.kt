/*
 * Declares both sides of the mandate details screen. The presenter loads the mandate, gives its
 * opposition and refund methods, and hands out its transactions by count and index. The view shows
 * the details, a not-found state, the reject-transaction drawers and the opposition method, and
 * inherits the keypad display of MandateKeypadContract.View.
 */
package fr.caldetro.android.customerarea.mandates.presentations.contracts

import android.content.Intent
import fr.caldetro.android.customerarea.mandates.viewmodels.MandateDetailsViewModel
import fr.caldetro.android.customerarea.mandates.viewmodels.MandateDetailsTransactionViewModel
import fr.caldetro.android.customerarea.mandates.viewmodels.MandateDrawerViewModel
import fr.caldetro.android.customerarea.mandates.viewmodels.OppositionMethodViewModel
import fr.caldetro.android.customerarea.mandates.viewmodels.RejectMandateDrawerViewModel
import fr.caldetro.android.customerarea.mandates.viewmodels.TransactionRefundMethodViewModel
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface MandateDetailsContract {

    interface Presenter {
        fun loadMandate()

        fun getOppositionMethod(): OppositionMethodViewModel

        /**
         * The Intent is nullable, so implementations must cope with a result that has no data.
         */
        fun onRejectMandateTransactionAuthorizationResult(view: MandateDetailsContract.View, data: Intent?)

        fun countMandateTransactions(): Int

        /**
         * The row is nullable, so callers walking the transactions by index must handle null.
         */
        fun getTransactionAt(index: Int): MandateDetailsTransactionViewModel?

        fun getTransactionRefundMethod(): TransactionRefundMethodViewModel
    }

    interface View : MandateKeypadContract.View {
        fun showMandateDetails(mandateDetails: MandateDetailsViewModel, rejectTransactionAllowed: Boolean)

        fun showContentNotFound()

        fun showRejectTransactionErrorDrawer(drawer: RejectMandateDrawerViewModel)

        fun showRejectTransactionDrawer(drawer: MandateDrawerViewModel)

        fun showOppositionMethod(method: OppositionMethodViewModel)
    }
}
