/*
 * Runs the ConnectionsHistory GraphQL query through the injected Apollo client. The query is
 * wrapped in authenticate, inherited from BaseRequestApollo, which passes an access token into the
 * block. mapData then turns the resulting Single into one of ConnectionsHistoryQuery.Data.
 */
package fr.caldetro.android.customerarea.core.network.requests.connectionhistory

import com.apollographql.apollo.ApolloClient

import fr.caldetro.android.customerarea.core.apollo.mapData
import fr.caldetro.android.customerarea.core.apollo.toSingle
import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestApollo
import fr.caldetro.android.customerarea.core.network.requests.authentication.ConnectionsHistoryQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetConnectionsHistoryInput
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

import io.reactivex.Single

/**
 * Apollo-backed ConnectionHistoryRequest: the query runs inside authenticate, which supplies the
 * session access token.
 */
class ConnectionHistoryRequestWS(
    baseApiService: BaseApiService,
    wsSessionManager: WSSessionManager,
    cachesProvider: CachesProvider,
    private val apolloClient: ApolloClient
) : BaseRequestApollo(baseApiService, wsSessionManager, cachesProvider), ConnectionHistoryRequest {

    /**
     * The query is built inside the lambda, so it always carries the token that authenticate hands
     * over for this call. Nothing is cached here, so every call queries the server again.
     */
    override fun getConnectionsHistory(): Single<ConnectionsHistoryQuery.Data> =
        authenticate { accessToken ->
            apolloClient.query(ConnectionsHistoryQuery(GetConnectionsHistoryInput(accessToken))).toSingle()
        }.mapData()
}
