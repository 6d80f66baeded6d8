/*
 * Implements the access request against the GraphQL server through the Apollo client.
 * `authenticate` from the base request calls the lambda with an access token. The lambda builds
 * the query from that token, the contract id and the contract type, and runs it as a `Single`.
 * `mapData` is then applied to the outer result to yield the query's `Data`.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.account

import com.apollographql.apollo.ApolloClient

import fr.caldetro.android.customerarea.core.apollo.mapData
import fr.caldetro.android.customerarea.core.apollo.toSingle
import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestApollo
import fr.caldetro.android.customerarea.core.network.requests.type.GetMinorOpeningAccountAccessQuery
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

import io.reactivex.Single

class MinorOpeningAccountAccessRequestApollo(
    baseApiService: BaseApiService,
    wsSessionManager: WSSessionManager,
    cachesProvider: CachesProvider,
    private val apolloClient: ApolloClient
) : BaseRequestApollo(baseApiService, wsSessionManager, cachesProvider),
    MinorOpeningAccountAccessRequest {

    override fun getMinorOpeningAccountAccess(
        contractId: String,
        contractType: String
    ): Single<MinorOpeningAccountAccessQuery.Data> {
        // The query input takes positional arguments, so the order of access token, `contractId`
        // and `contractType` must match its constructor.
        return authenticate { accessToken ->
                val query = MinorOpeningAccountAccessQuery(
                    GetMinorOpeningAccountAccessQuery(
                        accessToken,
                        contractId,
                        contractType
                    )
                )
                apolloClient.query(query).toSingle()
            }
            .mapData()
    }

}
