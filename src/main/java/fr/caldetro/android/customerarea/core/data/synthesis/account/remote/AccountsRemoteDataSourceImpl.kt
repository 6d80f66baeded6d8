/*
 * Sends the account query and the label mutation to the GraphQL server through an ApolloClient.
 * Each method runs inside authenticate from BaseRequestApollo, which hands it a token. The token
 * and the arguments go into an input object, and the generated query or mutation is built around
 * it. The call becomes a Single through toSingle, and mapData turns the outcome into the Data type
 * the interface promises.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account.remote

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import fr.caldetro.android.customerarea.core.apollo.mapData
import fr.caldetro.android.customerarea.core.apollo.toSingle
import fr.caldetro.android.customerarea.core.data.synthesis.account.ClientAccountsQuery
import fr.caldetro.android.customerarea.core.data.synthesis.account.SetAccountLabelMutation
import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestApollo
import fr.caldetro.android.customerarea.core.network.requests.type.AccountType
import fr.caldetro.android.customerarea.core.network.requests.type.GetAccountsQuery
import fr.caldetro.android.customerarea.core.network.requests.type.UpdateAccountLabelQuery
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager
import io.reactivex.Single

class AccountsRemoteDataSourceImpl(
    baseApiService: BaseApiService,
    wsSessionManager: WSSessionManager,
    cachesProvider: CachesProvider,
    private val apolloClient: ApolloClient
) : BaseRequestApollo(
    baseApiService = baseApiService,
    wsSessionManager = wsSessionManager,
    cachesProvider = cachesProvider
), AccountsRemoteDataSource {
    override fun getAccounts(
        contractId: String,
        includeAggregation: Boolean?,
        isEligibleForIdentity: Boolean?,
        connectionId: String?,
        filter: List<AccountType>?
    ): Single<ClientAccountsQuery.Data> {
        // Input.optional leaves a null setting out of the request instead of sending an explicit
        // null.
        return authenticate { token ->
            val getAccountsQuery = GetAccountsQuery(
                token,
                contractId,
                Input.optional(includeAggregation),
                Input.optional(isEligibleForIdentity),
                Input.optional(connectionId)
            )
            // The type filter goes on the outer query, beside the input object rather than inside
            // it; a null filter is likewise left out.
            val query = ClientAccountsQuery(getAccountsQuery, Input.optional(filter))
            apolloClient.query(query).toSingle()
        }.mapData()
    }

    override fun updateAccountLabel(
        internalId: String,
        contractId: String,
        label: String
    ): Single<SetAccountLabelMutation.Data> {
        // Every value here is required, so the input takes them directly with no Input wrappers.
        return authenticate { token ->
            val updateAccountLabelQuery = UpdateAccountLabelQuery(
                accessToken = token,
                internalId = internalId,
                contractId = contractId,
                label = label
            )
            val query = SetAccountLabelMutation(updateAccountLabelQuery)
            // mutate, not query, is used because this call changes the account label.
            apolloClient.mutate(query).toSingle()
        }
            .mapData()
    }
}
