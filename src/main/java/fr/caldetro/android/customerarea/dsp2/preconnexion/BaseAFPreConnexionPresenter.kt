/*
 * Looks up pending strong-authentication work before connection and sends the view to the right
 * screen. It finds pre-connexion notifications for every active cloud-card keyring, then fetches
 * the pending transactions of each user who has one, and opens a list screen or a
 * single-transaction detail screen. Each stage runs through start under its own task name, and
 * each stage's success callback launches the next. The userSession.isAfPending flag is written
 * while notifications are gathered and read afterwards for the toolbar sticker.
 */
package fr.caldetro.android.customerarea.dsp2.preconnexion

import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.cloudcard.getOperationData
import fr.caldetro.android.customerarea.cloudcard.isActive
import fr.caldetro.android.customerarea.cloudcard.retrieveKeyrings
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.exceptions.NoInternetConnectionException
import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.AFPreConnexion
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.cloudcard.CloudCardPresenter
import fr.caldetro.android.customerarea.utils.toSingle
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import morpho.ccmid.api.error.exceptions.CcmidConnectionLostException
import morpho.ccmid.api.error.exceptions.CcmidNetworkException
import morpho.ccmid.sdk.data.Transaction
import morpho.ccmid.sdk.data.TransactionType
import java.util.concurrent.TimeUnit

abstract class BaseAFPreConnexionPresenter<V : BaseAFPreConnexionContract.BaseAFPreConnexionView> : CloudCardPresenter<V>(), BaseAFPreConnexionContract.Presenter {

    override fun getAFPreConnexion() {
        start(TASK_PRECONNEXION, getAFPreconnexionSingle(), { view, result -> getAFPreconnexionOnNext(view, result) }, OnError<V> { view, error -> getAFPreconnexionOnError(view, error) })
    }

    /**
     * Keyrings are filtered to active ones and queried one after another through concatMap, so
     * results keep keyring order. Each request is retried once, and the timeout wraps the retried
     * request, so both attempts together must finish within 5000 ms. Any error, timeouts included,
     * becomes an empty list for that keyring. Every returned pre-connexion is tagged with its
     * keyring id as userIdentifier, which the next stage uses as the user id. buffer collects one
     * list per keyring.
     */
    fun getAFPreconnexionSingle(): Single<List<AFPreConnexion>> {

        return retrieveKeyrings()
                .flatMap { keyrings ->

                    val matchingKeyrings = keyrings.filterValues { it.isActive() }

                    Observable.fromIterable(matchingKeyrings.keys)
                            .concatMap { id ->
                                matchingKeyrings[id]?.let {
                                    wsRequestManager
                                            .getStrongAuthenticationRequest()
                                            .getPreConnexionNotifications(it.correlationId)
                                            .retry(1)
                                            .timeout(
                                                    STRONG_AUTHENTICATION_AGGREGATION_TIMEOUT,
                                                    TimeUnit.MILLISECONDS
                                            )
                                            .toObservable()
                                            .subscribeOn(Schedulers.io())
                                            .onErrorReturn {
                                                // A failed lookup counts as no pending authentication
                                                userSession.isAfPending = false
                                                mutableListOf()
                                            }
                                            .map { result ->
                                                result.forEach { afPreConnexion -> afPreConnexion.userIdentifier = id }
                                                // Each keyring's response writes the flag in turn,
                                                // so the value read later comes from the last
                                                // keyring processed.
                                                userSession.isAfPending = result.isNotEmpty()
                                                result
                                            }
                                } ?: Observable.just(mutableListOf())
                            }
                            .buffer(matchingKeyrings.size)
                            .toSingle()
                }
    }

    /**
     * For example, pre-connexions for u1, u1 and u2 give the user ids [u1, u2], in first-seen
     * order. An empty result ends the flow by hiding the progress dialog.
     */
    @VisibleForTesting
    fun getAFPreconnexionOnNext(view: V, result: List<AFPreConnexion>) {
        view.updateToolBarSticker(userSession.isAfPending)
        if (result.isNotEmpty()) {
            // Keep only the first pre-connexion of each user
            val afPreConnexionList = result.distinctBy { it.userIdentifier }
            retrieveAllUsersPendingTransaction(afPreConnexionList.map { it.userIdentifier })
        } else {
            view.hideProgressDialog()
        }
    }

    /**
     * A failure here ends the flow by hiding the progress dialog.
     */
    fun retrieveAllUsersPendingTransaction(userIds: List<String>) {
        start(
                TASK_RETRIEVE_USER_PENDING_TRANSACTION,
                getAllPendingTransactionSingle(userIds),
                { view, result -> onRetrievePendingTransactionsSuccess(view, result) },
                OnError<V> { view, _ -> onRetrievePendingTransactionsError(view) }
        )
    }

    /**
     * Each user's transactions are fetched in order. Every Transaction becomes an AFPreConnexion
     * with its id, its description as context and the operation from its operation data, tagged
     * with the user id. Each request gets one retry within the same 5000 ms timeout. Any failure
     * yields an empty list for that user, including the GeneralErrorException from
     * retrievePendingTransactionsSingle.
     */
    fun getAllPendingTransactionSingle(userIds: List<String>): Single<List<AFPreConnexion>> {

        return Observable.fromIterable(userIds)
                .concatMap<List<AFPreConnexion>> { key ->
                    val observable = retrievePendingTransactionsSingle(key)
                            .retry(1)
                            .timeout(STRONG_AUTHENTICATION_AGGREGATION_TIMEOUT, TimeUnit.MILLISECONDS)
                            .toObservable()
                            .onErrorReturn {
                                mutableListOf<Transaction>()
                            }.map {
                                val userPreConnexions = mutableListOf<AFPreConnexion>()
                                it.forEach { transaction ->
                                    val amount = transaction.getOperationData()?.dataUsage?.operation
                                    // numtecprs is left empty. The operation is null when the
                                    // transaction has no operation data.
                                    val preConnexion = AFPreConnexion(idTransaction = transaction.id,
                                            context = transaction.description,
                                            numtecprs = "",
                                            typeOperation = amount)
                                    preConnexion.userIdentifier = key
                                    userPreConnexions.add(preConnexion)
                                }
                                userPreConnexions
                            }
                    if (observable != null) {
                        observable
                    } else
                        Observable.just(mutableListOf())
                }
                .buffer(userIds.size)
                .toSingle()
    }

    /**
     * Only CCMID network and connection-lost errors reach the user, as
     * NoInternetConnectionException; other errors just hide the progress dialog.
     */
    @VisibleForTesting
    fun getAFPreconnexionOnError(view: V, error: Throwable) {
        view.hideProgressDialog()

        if (error is CcmidNetworkException || error is CcmidConnectionLostException)
            view.showNetworkError(NoInternetConnectionException())
    }

    /**
     * Fetches the transaction again from the cloud-card server as an AUTHENTICATION transaction.
     * If the server URL or the transaction id is null, no request is started.
     */
    fun callRetrieveExistingTransaction(afPreConnexion: AFPreConnexion) {
        cloudCardProvider.serverUrl?.let { url ->
            afPreConnexion.idTransaction?.let { idTransaction ->
                start(
                        TASK_RETRIEVE_EXISTANT_TRANSACTION,
                        cloudCardManager.retrieveExistingTransaction(
                            cloudCardService,
                            idTransaction,
                            TransactionType.AUTHENTICATION,
                            url
                        ),
                        { view, transaction ->
                            onExistingTransactionSuccess(view, transaction, afPreConnexion)
                        },
                        OnError<V> { view, _ ->
                            view.hideProgressDialog()
                        }
                )
            }
        }
    }

    /**
     * The userIdentifier tells the detail screen which user the transaction belongs to.
     */
    fun onExistingTransactionSuccess(view: BaseAFPreConnexionContract.BaseAFPreConnexionView, transaction: Transaction, afPreConnexion: AFPreConnexion) {
        view.startPendingDetailOperationActivity(transaction, afPreConnexion.userIdentifier)
    }

    /**
     * Looks up the user's cloud-card data to get its keyringId. A null server URL or no data for
     * userId gives a Single that fails with GeneralErrorException.
     */
    fun retrievePendingTransactionsSingle(userId: String): Single<List<Transaction>> {
        return cloudCardProvider.serverUrl?.let { url ->
            cloudCardProvider.getData(userId)?.let { data ->
                cloudCardManager.retrievePendingTransactions(
                    cloudCardService,
                    data.keyringId,
                    url
                )
            }
        } ?: Single.error(GeneralErrorException())
    }

    /**
     * Two or more transactions open the pending operations list. Exactly one is fetched by id and
     * shown in detail. None ends the flow.
     */
    fun onRetrievePendingTransactionsSuccess(view: V, transactions: List<AFPreConnexion>) {
        view.hideProgressDialog()
        if (transactions.isNotEmpty()) {
            if (transactions.size > 1) {
                view.hideProgressDialog()
                view.startPendingOperationsActivity(transactions)
            } else {
                callRetrieveExistingTransaction(transactions[0])
            }
        } else {
            view.hideProgressDialog()
        }
    }

    fun onRetrievePendingTransactionsError(view: V) {
        view.hideProgressDialog()
    }

    companion object {
        /**
         * Task names passed to start, one per stage.
         */
        private const val TASK_PRECONNEXION = "PreconnexionTask"
        private const val TASK_RETRIEVE_EXISTANT_TRANSACTION = "retrieveExistingTransactionTask"
        private const val TASK_RETRIEVE_USER_PENDING_TRANSACTION = "AllPendingTransactionsTask"
        /**
         * Milliseconds allowed for each notification or pending-transaction request, including its
         * single retry.
         */
        private const val STRONG_AUTHENTICATION_AGGREGATION_TIMEOUT = 5000L
    }
}
