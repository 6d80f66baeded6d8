/*
 * Runs a manual aggregation synchronization for one bank connection or for all of them, then polls
 * the synchronization status until it ends, and publishes the progress to subscribers through a
 * BehaviorSubject. startSynchro records the type and connection id and emits a loading event. It
 * then chains the queue-creation Completable with a status Single. Each status result either ends
 * the run or starts a new poll, and an error left after the retries ends it with a toast. The
 * isLoading flag blocks overlapping runs, and stopSynchro cancels the work and swaps in a fresh
 * subject.
 */
package fr.caldetro.android.customerarea.managers

import android.content.Context
import android.widget.Toast
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.network.cache.session.AggregationCache
import fr.caldetro.android.customerarea.core.network.cache.session.CardsSynthesisCache
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager
import fr.caldetro.android.customerarea.core.network.models.accounts.AggregConnection
import fr.caldetro.android.customerarea.core.network.models.banks.AggregResourceConnection
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroEventTypeEnum
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroStatusEnum
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregRequest
import fr.caldetro.android.customerarea.extensions.UiExtension
import fr.caldetro.android.customerarea.models.ManualSynchroEvent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlin.jvm.JvmOverloads

class BanksManualSynchroManager(
    private val appContext: Context,
    private val wsRequestManager: WSRequestManager,
    private val cachesProvider: CachesProvider
) {
    companion object {
        val END_STATUS = listOf(
            AggregSynchroEventTypeEnum.GLOBAL_SYNCHRO_SUCCESS,
            AggregSynchroEventTypeEnum.ACCOUNTS_SYNCHRO_FAIL,
            AggregSynchroEventTypeEnum.GLOBAL_SYNCHRO_FAIL,
            AggregSynchroEventTypeEnum.ACCOUNTS_SYNCHRO_FAIL_ID,
            AggregSynchroEventTypeEnum.GLOBAL_SYNCHRO_FAIL_ID
        )
        const val SYNCHRO_MAX_RETRY: Long = 3
    }

    var currentConnectionId: String? = null
    var isLoading = false
    private var synchroSubject: BehaviorSubject<ManualSynchroEvent> = BehaviorSubject.create()
    private var disposables: CompositeDisposable = CompositeDisposable()
    private val subscribeDisposables = CompositeDisposable()
    /**
     * Default event used between runs; its loadingState is overwritten in place by the notify
     * methods.
     */
    private var currentSyncType: ManualSynchroEvent = ManualSynchroEvent.SynchroAllBank(0)

    private val synchroConsumerSuccess = Consumer<List<AggregResourceConnection>> {
        handleSynchroStepSuccess(it)
    }
    private val synchroConsumerError = Consumer<Throwable> {
        handleSynchroStepError()
    }

    /**
     * Because the subject is a BehaviorSubject, a new subscriber at once receives the latest
     * event. After stopSynchro replaces the subject, callers must subscribe again to receive
     * further events.
     */
    fun subscribe(consumer: Consumer<ManualSynchroEvent>) {
        subscribeDisposables.add(synchroSubject.subscribe(consumer))
    }

    fun unSubscribe() {
        subscribeDisposables.clear()
    }

    /**
     * Generates a startSynchro(type) overload for Java callers, with connectionId left null.
     */
    @JvmOverloads
    fun startSynchro(type: ManualSynchroEvent, connectionId: String? = null) {
        // A call made while a run is in progress is silently ignored, so its type and connection
        // id are dropped.
        if (!isLoading) {
            currentSyncType = type
            currentConnectionId = connectionId
            notifySynchroLoading()
            start(initAndGetStatusSynchroSingle())
        }
    }

    private fun start(single: Single<List<AggregResourceConnection>>) {
        // On error, retry resubscribes the whole chain up to 3 more times before
        // synchroConsumerError runs. The network work happens on the io scheduler, and both
        // consumers run on the main thread.
        disposables.add(single.retry(SYNCHRO_MAX_RETRY)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(synchroConsumerSuccess, synchroConsumerError))
    }

    private fun initAndGetStatusSynchroSingle(): Single<List<AggregResourceConnection>> {
        val initSynchroCompletable = when (currentSyncType) {
            is ManualSynchroEvent.SynchroBank -> aggregationRequest().createQueueAndSynchronizeConnection(currentConnectionId)
            is ManualSynchroEvent.SynchroAllBank -> aggregationRequest().createQueueAndSynchronizeAllConnections()
        }
        // The status poll is subscribed only after the queue-creation Completable completes.
        return initSynchroCompletable.andThen(synchroStatusSingle())
    }

    private fun synchroStatusSingle(): Single<List<AggregResourceConnection>> {
        val cache = aggregationCache()
        val connectionsInSuccess = cache.connections?.filter {
            it.statusSynchro == AggregSynchroStatusEnum.SUCCESS
        } ?: mutableListOf()
        // Reset the event cursor unless exactly one connection succeeded or a connection is targeted
        if (connectionsInSuccess.size != 1 && cache.synchroCache.currentConnexionId == null) {
            cache.idEvenement = null
        } else if (cache.idEvenement == null) {
            cache.idEvenement = "0"
        }
        // The event id of each returned resource is written in turn, so the last resource in the
        // list sets the cursor passed to the next poll.
        return wsRequestManager.aggregationRequest.getCurrentSynchroStatus(cache.idEvenement).map {
            it.forEach { resource ->
                cache.idEvenement = resource.lastEvent.id
            }
            it
        }
    }

    /**
     * Failure is checked before progress, so one failed, finished connection ends the run with 3
     * even while others are still EN_COURS. If no connection is failed or in progress, the run
     * ends with 2. Each in-progress result starts the next poll at once, with no delay in this
     * code.
     */
    private fun handleSynchroStepSuccess(connections: List<AggregResourceConnection>) {
        when {
            isLastEventInFail(connections) -> finishSynchro(3)
            hasConnectionInProgress(connections) -> start(synchroStatusSingle())
            else -> finishSynchro(2)
        }
    }

    /**
     * The caches are cleared before subscribers hear of the end, so listeners that reload data see
     * emptied caches.
     */
    private fun finishSynchro(state: Int) {
        cleanCache()
        notifySynchroEnd(state)
    }

    /**
     * A connection counts only if its last event is one of the four fail types and it is no longer
     * EN_COURS. A null list gives false.
     */
    private fun isLastEventInFail(connections: List<AggregResourceConnection>?): Boolean {
        return connections?.any {
            it.isLastEventInFail() &&
            it.statusSynchro != AggregSynchroStatusEnum.EN_COURS
        } ?: false
    }

    private fun AggregResourceConnection.isLastEventInFail(): Boolean {
        return lastEvent.type == AggregSynchroEventTypeEnum.GLOBAL_SYNCHRO_FAIL ||
                lastEvent.type == AggregSynchroEventTypeEnum.GLOBAL_SYNCHRO_FAIL_ID ||
                lastEvent.type == AggregSynchroEventTypeEnum.ACCOUNTS_SYNCHRO_FAIL ||
                lastEvent.type == AggregSynchroEventTypeEnum.ACCOUNTS_SYNCHRO_FAIL_ID
    }

    private fun hasConnectionInProgress(connections: List<AggregConnection>?): Boolean {
        return connections?.any {
            it.statusSynchro == AggregSynchroStatusEnum.EN_COURS
        } ?: false
    }

    /**
     * Unlike finishSynchro, this path leaves the aggregation and card caches untouched.
     */
    private fun handleSynchroStepError() {
        notifySynchroEnd(3)
        UiExtension.toast(R.string.synthesis_sync_fail, appContext, Toast.LENGTH_LONG)
    }

    /**
     * The second emission makes SynchroAllBank(0) the subject's latest value, so subscribers
     * arriving later get that value instead of the end state.
     */
    private fun notifySynchroEnd(state: Int) {
        isLoading = false
        currentSyncType.loadingState = state
        synchroSubject.onNext(currentSyncType)
        synchroSubject.onNext(ManualSynchroEvent.SynchroAllBank(0))
    }

    private fun notifySynchroLoading() {
        isLoading = true
        currentSyncType.loadingState = 1
        synchroSubject.onNext(currentSyncType)
    }

    /**
     * lastAllBankSynchroDate is stamped only for all-bank runs, so a single-bank run keeps the
     * previous value.
     */
    fun cleanCache() {
        val cache = aggregationCache()
        cache.clearSynthesisCache()
        cache.clearSynchroCache()
        if (currentSyncType is ManualSynchroEvent.SynchroAllBank) {
            cache.lastAllBankSynchroDate = System.currentTimeMillis()
        }
        cardCache().clearCache()
    }

    fun lastAllBankSynchroDate(): Long? = aggregationCache().lastAllBankSynchroDate

    /**
     * Clearing disposables cancels any running poll. onComplete terminates the current
     * subscribers, and the subscriptions in subscribeDisposables are left in place.
     */
    fun stopSynchro() {
        disposables.clear()
        isLoading = false
        currentSyncType = ManualSynchroEvent.SynchroAllBank(0)
        synchroSubject.onComplete()
        synchroSubject = BehaviorSubject.create()
    }

    private fun aggregationRequest(): AggregRequest {
        return wsRequestManager.aggregationRequest
    }

    private fun aggregationCache(): AggregationCache {
        return cachesProvider.sessionCache.aggregationCache
    }

    private fun cardCache(): CardsSynthesisCache {
        return cachesProvider.sessionCache.cardsSynthesisCache
    }
}
