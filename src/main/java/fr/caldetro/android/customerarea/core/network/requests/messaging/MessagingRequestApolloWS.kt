/*
 * Implements the messaging calls against the live GraphQL API. Both calls go through authenticate
 * from the base class, which hands an access token to a lambda that builds and runs the Apollo
 * query. mapData then turns the result into the query's Data type. The pre-access result is
 * memoised in the session messaging cache, so only the first successful call reaches the network.
 * Access initialisation is never cached and queries the server on every call.
 */
package fr.caldetro.android.customerarea.core.network.requests.messaging

import com.apollographql.apollo.ApolloClient
import fr.caldetro.android.customerarea.core.apollo.mapData
import fr.caldetro.android.customerarea.core.apollo.toSingle
import fr.caldetro.android.customerarea.core.common.utils.StringUtils
import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.cache.session.MessagingCache
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestApollo
import fr.caldetro.android.customerarea.core.network.requests.type.InitAccessQuery
import fr.caldetro.android.customerarea.core.network.requests.type.PreAccessQuery
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager
import io.reactivex.Single

class MessagingRequestApolloWS(baseApiService: BaseApiService, wsSessionManager: WSSessionManager, cachesProvider: CachesProvider, private val apolloClient: ApolloClient) : BaseRequestApollo(baseApiService, wsSessionManager, cachesProvider), MessagingRequestApollo {

    /**
     * Comes from the session cache, so a stored pre-access lasts as long as that session cache
     * does.
     */
    private val messagingCache: MessagingCache = cachesProvider.sessionCache.messagingCache

    /**
     * The elvis binds looser than the chained calls, so mapData and doOnSuccess apply only to the
     * network branch. A cached value is returned directly and is not written again. A failed query
     * leaves the cache empty, so the next call retries.
     */
    override fun getClientPreAccess(): Single<GetClientPreAccessQuery.Data> =
        messagingCache.clientPreAccess?.let { Single.just(it) } ?: authenticate { accessToken ->
            apolloClient.query(GetClientPreAccessQuery(
                preAccess = PreAccessQuery(accessToken)))
                .toSingle()
        }.mapData().doOnSuccess { response ->
            messagingCache.clientPreAccess = response
        }

    override fun initMessagingAccess(contractId: String, contractType: String): Single<InitMessagingAccessQuery.Data> =
        authenticate { accessToken ->
            val contractIdEncoded = StringUtils.transformToBase64(contractId)
            apolloClient.query(InitMessagingAccessQuery(
                input = InitAccessQuery(
                    accessToken = accessToken,
                    contractId = contractIdEncoded,
                    contractType = contractType))).toSingle()
        }.mapData()
}
