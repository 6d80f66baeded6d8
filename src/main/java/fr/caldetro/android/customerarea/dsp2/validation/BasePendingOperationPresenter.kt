/*
 * Loads pending authentication transactions from the cloud-card service and passes the results to
 * a view. Subclasses decide how a loaded list and list errors are handled. Each retrieve call
 * builds a Single and hands it to start under a task name, with success and error callbacks. The
 * Single fails with GeneralErrorException when the server URL or the customer's card data is
 * missing.
 */
package fr.caldetro.android.customerarea.dsp2.validation

import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.cloudcard.CloudCardPresenter
import io.reactivex.Single
import morpho.ccmid.sdk.data.Transaction
import morpho.ccmid.sdk.data.TransactionType

abstract class BasePendingOperationPresenter<V : BasePendingOperationContract.PendingOperationView> : CloudCardPresenter<V>(),
    BasePendingOperationContract.PendingOperationPresenter {

    companion object {
        const val RETRIEVE_PENDING_TRANSACTION_TASK = "retrievePendingTransactionTask"
        const val RETRIEVE_EXISTING_TRANSACTION_TASK = "retrieveExistingTransactionTask"
    }

    /**
     * On success, isAfPending is cleared and the toolbar sticker refreshed before the subclass
     * hook runs. Errors go entirely to the subclass.
     */
    override fun retrievePendingTransactions(userId: String) {
        start(
            RETRIEVE_PENDING_TRANSACTION_TASK,
            retrievePendingTransactionsSingle(userId),
            { view, transactions ->
                userSession.isAfPending = false
                view.updateToolBarSticker(userSession.isAfPending)
                onRetrievePendingTransactionsSuccess(view, transactions)
            },
            OnError { view, throwable ->
                onRetrievePendingTransactionsError(
                    view,
                    throwable
                )
            }
        )
    }

    fun retrievePendingTransactionsSingle(userId: String): Single<List<Transaction>> {
        // The current profile's identifier wins. userId is used only when there is no current
        // profile or it has no identifier.
        val customerNumber = userSession.currentProfile?.identifier ?: userId
        val cloudCardServerUrl = cloudCardProvider.serverUrl
        // The request needs both the server URL and this customer's card data. If either is
        // missing, control falls through to the error below.
        if (cloudCardServerUrl != null) {
            val cloudCardData = cloudCardProvider.getData(customerNumber)
            if (cloudCardData != null) {
                return cloudCardManager.retrievePendingTransactions(
                    cloudCardService,
                    cloudCardData.keyringId,
                    cloudCardServerUrl
                )
            }
        }
        return Single.error(GeneralErrorException())
    }

    override fun retrieveExistingTransaction(id: String) {
        start(
            RETRIEVE_EXISTING_TRANSACTION_TASK,
            retrieveExistingTransactionSingle(id),
            { view, transaction ->
                onRetrieveExistingTransactionSuccess(view, transaction)
            },
            OnError { view, error ->
                onRetrieveExistingTransactionError(
                    view,
                    error
                )
            }
        )
    }

    fun retrieveExistingTransactionSingle(id: String): Single<Transaction> {
        val cloudCardServerUrl = cloudCardProvider.serverUrl
        // Unlike the list call, this needs only the server URL, and it always requests an
        // AUTHENTICATION-type transaction with the given id.
        return if (cloudCardServerUrl == null) {
            Single.error(GeneralErrorException())
        } else cloudCardManager.retrieveExistingTransaction(
            cloudCardService,
            id,
            TransactionType.AUTHENTICATION,
            cloudCardServerUrl
        )
    }

    @VisibleForTesting
    open fun onRetrieveExistingTransactionSuccess(
        view: V,
        transaction: Transaction
    ) {
        // The default success handler hides the progress dialog before showing the detail.
        view.hideProgressDialog()
        view.showPendingDetailTransaction(transaction)
    }

    abstract fun onRetrievePendingTransactionsSuccess(
        view: V,
        transactions: List<Transaction>
    )

    abstract fun onRetrievePendingTransactionsError(view: V, throwable: Throwable)

    open fun onRetrieveExistingTransactionError(view: V, error: Throwable) {
        onError(view, error)
    }

    /**
     * Reloads the pending list with an empty userId, so the customer number comes from the current
     * profile when one is set.
     */
    fun onNextKeyringValid() {
        retrievePendingTransactions("")
    }

    /**
     * This is the shared error path: it hides progress, then shows the network error. The default
     * existing-transaction error handler uses it.
     */
    fun onError(view: V, error: Throwable) {
        view.hideProgressDialog()
        view.showNetworkError(error)
    }
}
