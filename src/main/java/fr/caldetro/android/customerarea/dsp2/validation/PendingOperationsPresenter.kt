package fr.caldetro.android.customerarea.dsp2.validation

import fr.caldetro.android.customerarea.application.LCLApplication
import morpho.ccmid.sdk.data.Transaction

/**
 * Presenter of the list of the operations waiting for a validation: a tapped operation is asked
 * again by its id before its detail is shown.
 */
class PendingOperationsPresenter : BasePendingOperationPresenter<PendingOperationsContract.View>() {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun onRetrievePendingTransactionsSuccess(view: PendingOperationsContract.View, transactions: List<Transaction>) {
        view.hideProgressDialog()
        view.showPendingTransactions(transactions)
    }

    override fun onRetrievePendingTransactionsError(view: PendingOperationsContract.View, throwable: Throwable) {
        view.hideProgressDialog()
        view.showNetworkError(throwable)
    }
}
