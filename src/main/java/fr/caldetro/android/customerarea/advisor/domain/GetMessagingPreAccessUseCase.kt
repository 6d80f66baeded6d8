/*
 * Turns the client pre-access messaging query into a Flow of MessagingPreAccessModel and shares
 * one replayed network observable through the session messaging cache. A call reuses the stored
 * observable unless the cache marks it invalid. Otherwise it starts the Apollo query, replays it
 * with cache() and stores it. Any error, including a missing payload, invalidates the stored
 * observable so the next call requests again.
 */
package fr.caldetro.android.customerarea.advisor.domain

import fr.caldetro.android.customerarea.core.network.cache.session.MessagingCache
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.messaging.GetClientPreAccessQuery
import fr.caldetro.android.customerarea.core.network.requests.messaging.MessagingRequestApollo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

class GetMessagingPreAccessUseCase @Inject constructor(
    private val cachesProvider: CachesProvider,
    private val wsRequestManager: WSRequestManager
) {

    /**
     * The getter runs on every access, so each call reads whatever messaging cache the session
     * holds at that time.
     */
    val messagingCache: MessagingCache
        get() = cachesProvider.sessionCache.messagingCache

    val messagingRequestApollo: MessagingRequestApollo
        get() = wsRequestManager.messagingRequestApollo

    operator fun invoke(): Flow<MessagingPreAccessModel> {
        // Reuse the cached request unless it has been invalidated
        val clientPreAccessObservable = messagingCache.clientPreAccessObservable
            ?.takeUnless { messagingCache.isClientPreAccessObservableInvalid() }
            ?: messagingRequestApollo.getClientPreAccess()
                .toObservable()
                .cache()
                .also { messagingCache.setClientPreAccessObservable(it) }

        // The !! throws when the response lacks getClientPreAccess, and doOnError then invalidates
        // the cache just as it does for network errors.
        return clientPreAccessObservable
            .map { data -> data.getClientPreAccess!!.data.parse() }
            .doOnError(messagingCache::invalidateClientPreAccessObservable)
            .asFlow()
    }

    companion object {
        /**
         * Copies the payload fields unchanged, except that the unread count is narrowed with
         * toInt().
         */
        fun GetClientPreAccessQuery.Data1.parse() = MessagingPreAccessModel(
            hasPermission = hasPermission,
            provider = provider,
            unreadConversationsCount = unreadConversationsCount.toInt()
        )
    }
}
