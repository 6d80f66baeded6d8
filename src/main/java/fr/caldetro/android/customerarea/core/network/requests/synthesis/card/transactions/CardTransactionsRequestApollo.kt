/*
 * Fetches card transactions over GraphQL with the Apollo client. The shared base request supplies
 * an auth key, which becomes the query's access token, and the Apollo call is turned into an
 * RxJava Single.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.card.transactions

import com.apollographql.apollo.ApolloClient

import fr.caldetro.android.customerarea.core.apollo.mapData
import fr.caldetro.android.customerarea.core.apollo.toSingle
import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestApollo
import fr.caldetro.android.customerarea.core.network.requests.synthesis.card.CardTransactionsQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetCardTransactionsQuery
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

import com.apollographql.apollo.api.Input

import io.reactivex.Single

class CardTransactionsRequestApollo(baseApiService: BaseApiService, wsSessionManager: WSSessionManager, cachesProvider: CachesProvider, private val apolloClient: ApolloClient)
    : BaseRequestApollo(baseApiService, wsSessionManager, cachesProvider), CardTransactionsRequest {

    override fun getCardTransactions(cardContractId: String, contractId: String, month: Int): Single<CardTransactionsQuery.Data> {
        // The query is built inside the authenticate lambda, so it is only issued once an auth key
        // is available. Its result then goes through mapData to give the Data type the interface
        // declares. contractId and month are wrapped with Input.optional, while cardContractId is
        // passed as a required input field.
        return authenticate { authKey ->
            apolloClient.query(CardTransactionsQuery(GetCardTransactionsQuery(
                    accessToken = authKey,
                    cardContractId = cardContractId,
                    contractId = Input.optional(contractId),
                    month = Input.optional(month))))
                    .toSingle()
        }.mapData()
    }
}
