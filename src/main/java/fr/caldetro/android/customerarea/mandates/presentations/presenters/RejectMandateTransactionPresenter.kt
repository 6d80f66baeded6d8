/*
 * Loads the transactions of the mandate detail held in the session cache, stores them as view
 * models and gives the view one formatted text line per transaction. The init block registers the
 * loading task under the same name that getMandateTransactions starts. A successful Single goes to
 * onGetMandateTransactionsSuccess, which shows the lines. An empty list is sent to the same
 * failure handler as an error. The stored list lets getTransactionId map a row index from the view
 * back to a transaction id, so it only answers after a load has found transactions in the cache.
 */
package fr.caldetro.android.customerarea.mandates.presentations.presenters

import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.cache.session.MandateManagementCache
import fr.caldetro.android.customerarea.core.network.requests.mandates.MandateDetailQuery
import fr.caldetro.android.customerarea.mandates.presentations.contracts.RejectMandateTransactionContract
import fr.caldetro.android.customerarea.mandates.viewmodels.MandateDetailsTransactionViewModel
import fr.caldetro.android.customerarea.mandates.viewmodels.mapToViewModel
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import io.reactivex.Single

class RejectMandateTransactionPresenter :
    BasePresenter<RejectMandateTransactionContract.View>(),
    RejectMandateTransactionContract.Presenter
{
    companion object {
        private const val TASK_GET_MANDATE_TRANSACTIONS = "TASK_GET_MANDATE_TRANSACTIONS"
    }

    @VisibleForTesting
    lateinit var mandateManagementCache: MandateManagementCache

    @VisibleForTesting
    var mandateTransactions: List<MandateDetailsTransactionViewModel>? = null

    init {
        startOnViewAttached(TASK_GET_MANDATE_TRANSACTIONS) { getMandateTransactions() }
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)

        // This needs inject to have run on the line above; because the field is lateinit, reading
        // mandateManagementCache before injectComponent runs throws.
        mandateManagementCache = cachesProvider.sessionCache.mandateManagementCache
    }

    override fun getTransactionId(index: Int): Double? {
        // Returns null before any transactions are stored and for an out-of-range index; with two
        // stored transactions, index 2 gives null.
        return mandateTransactions?.getOrNull(index)?.id
    }

    fun getMandateTransactions() {
        start(
            TASK_GET_MANDATE_TRANSACTIONS,
            getMandateTransactionsSingle(),
            ::onGetMandateTransactionsSuccess,
            OnError<RejectMandateTransactionContract.View>(::onGetMandateTransactionsFailed)
        )
    }

    @VisibleForTesting
    fun getMandateTransactionsSingle(): Single<List<String>> {
        return Single.fromCallable {
            val cacheDetails: MandateDetailQuery.Data? = mandateManagementCache.mandateDetail

            // This is null when the cache holds no detail or when any link of the getMandateDetail
            // chain is null.
            val transactions = cacheDetails?.let { it.getMandateDetail?.mandateDetail?.transactions.mapToViewModel() }
            // A null result keeps any list stored by an earlier load. An empty list still replaces
            // it.
            if (transactions != null) {
                this.mandateTransactions = transactions
            }

            // The date is left-aligned and padded to 20 characters before the amount, so a
            // 10-character date is followed by 11 spaces. A null list becomes empty.
            transactions?.map { model ->
                String.format("%-20s %s", model.date, model.amount)
            }.orEmpty()
        }
    }

    @VisibleForTesting
    fun onGetMandateTransactionsSuccess(view: RejectMandateTransactionContract.View, transactions: List<String>) {
        if (transactions.isEmpty()) {
            // An empty list is reported as a failure, so the view shows its no-transactions state
            // instead of an empty list.
            onGetMandateTransactionsFailed(view, IllegalArgumentException("Empty transactions found in cache"))
        }
        else {
            view.showMandateTransactions(transactions)
        }
    }

    @VisibleForTesting
    fun onGetMandateTransactionsFailed(view: RejectMandateTransactionContract.View, throwable: Throwable) {
        view.showNoTransactionsFound(throwable)
    }
}
