/*
 * Builds the detail of one transaction of the cached mandate and shows it, alongside the keypad
 * fetching inherited from MandateKeypadPresenter. The init block registers the lookup with
 * startOnViewAttached. The lookup reads mandateManagementCache, which injectComponent takes from
 * the session cache, and it reports either the transaction or showNoTransactionFound.
 */
package fr.caldetro.android.customerarea.mandates.presentations.presenters

import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.cache.session.MandateManagementCache
import fr.caldetro.android.customerarea.mandates.presentations.contracts.MandateTransactionDetailsContract
import fr.caldetro.android.customerarea.mandates.viewmodels.MandateTransactionDetailsViewModel
import fr.caldetro.android.customerarea.mandates.viewmodels.mapToViewModel
import io.reactivex.Single

class MandateTransactionDetailsPresenter(val transactionId: Double) : MandateKeypadPresenter<MandateTransactionDetailsContract.View>(), MandateTransactionDetailsContract.Presenter {
    @VisibleForTesting
    lateinit var mandateManagementCache: MandateManagementCache

    init {
        startOnViewAttached(TASK_GET_MANDATE_TRANSACTION_DETAIL, { getMandateTransactionDetails() })
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
        // The cache must be set here before the lookup runs, because
        // getMandateTransactionDetailsSingle reads this lateinit field.
        mandateManagementCache = cachesProvider.sessionCache.mandateManagementCache
    }

    private fun getMandateTransactionDetails() {
        start(TASK_GET_MANDATE_TRANSACTION_DETAIL, getMandateTransactionDetailsSingle(), { view, transaction -> onGetMandateTransactionDetailsSuccess(view, transaction) }, { view, throwable -> onGetMandateTransactionDetailsFailed(view, throwable) })
    }

    @VisibleForTesting
    fun getMandateTransactionDetailsSingle(): Single<MandateTransactionDetailsViewModel> {
        // Inside fromCallable, both IllegalArgumentException cases become errors sent to
        // onGetMandateTransactionDetailsFailed. One case is no cached mandate detail; the other is
        // no transaction with this id.
        return Single.fromCallable {
            mandateManagementCache.mandateDetail?.let { mandateDetails ->
                val mandateDetailsViewModel = mandateDetails.mapToViewModel(context, withCreditorUltimateName = false)
                // Only lastTransactions of the mapped view model is searched, and the first entry
                // whose Double id equals transactionId is used. For example, an id of 42.0 that is
                // absent from that list throws the not-found error.
                mandateDetailsViewModel.lastTransactions.firstOrNull { it.id == transactionId }?.let { lastTransaction ->
                    MandateTransactionDetailsViewModel(transactionId, mandateDetailsViewModel.mandateCreditor, lastTransaction.date, lastTransaction.amount)
                } ?: throw IllegalArgumentException("Transaction Id $transactionId not found")
            } ?: throw IllegalArgumentException("No mandate details found in cache")
        }
    }

    @VisibleForTesting
    fun onGetMandateTransactionDetailsSuccess(view: MandateTransactionDetailsContract.View, transaction: MandateTransactionDetailsViewModel) {
        view.showTransaction(transaction)
    }

    @VisibleForTesting
    fun onGetMandateTransactionDetailsFailed(view: MandateTransactionDetailsContract.View, throwable: Throwable) {
        view.showNoTransactionFound(throwable)
    }

    companion object {
        const val TASK_GET_MANDATE_TRANSACTION_DETAIL = "TASK_GET_MANDATE_TRANSACTION_DETAIL"
    }
}
