/*
 * Implements the outstanding card request against the GraphQL server through the Apollo client.
 * `authenticate` hands the lambda an access token. The token goes into a card transactions query
 * input together with the card contract id, the contract id and the month. The query runs as a
 * `Single`, and `mapData` is applied to the outer result to yield the query's `Data`.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.card.outstanding

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input

import fr.caldetro.android.customerarea.core.apollo.mapData
import fr.caldetro.android.customerarea.core.apollo.toSingle
import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestApollo
import fr.caldetro.android.customerarea.core.network.requests.synthesis.card.OutstandingCardQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetCardTransactionsQuery
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

import io.reactivex.Single

class OutstandingRequestApollo(baseApiService: BaseApiService,
                               wsSessionManager: WSSessionManager,
                               cachesProvider: CachesProvider,
                               private val apolloClient: ApolloClient) : BaseRequestApollo(baseApiService,
    wsSessionManager,
    cachesProvider), OutstandingRequest {

    override fun getOutstandingCard(cardContractId: String, contractId: String, month: Int): Single<OutstandingCardQuery.Data> {
        // Named arguments make field order irrelevant here. `contractId` and `month` are wrapped
        // with `Input.optional` because the input declares them optional, while `accessToken` and
        // `cardContractId` are passed directly.
        return authenticate { accessToken ->
            val query = OutstandingCardQuery(GetCardTransactionsQuery(
                accessToken = accessToken,
                cardContractId = cardContractId,
                contractId = Input.optional(contractId),
                month = Input.optional(month)
            ))
            apolloClient.query(query).toSingle()
        }.mapData()
    }
}
