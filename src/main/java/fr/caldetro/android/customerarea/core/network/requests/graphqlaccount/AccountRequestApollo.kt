/*
 * Implements AccountRequest over an ApolloClient: each method builds a generated query from its
 * arguments, executes it, converts the call with toSingle and narrows the result to the query's
 * Data with mapData. The two transaction methods run inside authenticate, inherited from
 * BaseRequestApollo, whose block receives an access token that becomes the first field of the
 * query input; mapData is applied to what authenticate returns. Nullable arguments are wrapped
 * with Input.fromNullable, so a null value is sent as an explicit null rather than omitted.
 */
package fr.caldetro.android.customerarea.core.network.requests.graphqlaccount

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input

import fr.caldetro.android.customerarea.core.apollo.mapData
import fr.caldetro.android.customerarea.core.apollo.toSingle
import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestApollo
import fr.caldetro.android.customerarea.core.network.requests.account.AccountTransactionDetailsQuery
import fr.caldetro.android.customerarea.core.network.requests.account.AccountTransactionsQuery
import fr.caldetro.android.customerarea.core.network.requests.account.OperationFeesInformationsQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetAccountTransactionDetailsQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetAccountTransactionsQuery
import fr.caldetro.android.customerarea.core.network.requests.type.OperationFeesInformationQuery
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

import io.reactivex.Single

/**
 * The first three dependencies are passed straight to BaseRequestApollo; only apolloClient is kept
 * here, and it executes every query.
 */
class AccountRequestApollo(
    baseApiService: BaseApiService,
    wsSessionManager: WSSessionManager,
    cachesProvider: CachesProvider,
    private val apolloClient: ApolloClient
) : BaseRequestApollo(baseApiService, wsSessionManager, cachesProvider), AccountRequest {


    /**
     * Unlike the transaction methods, this query is not wrapped in authenticate, so it carries no
     * access token; the operation code is its only input.
     */
    override fun getOperationFeesInformations(operationCode: String): Single<OperationFeesInformationsQuery.Data> =
        apolloClient.query(OperationFeesInformationsQuery(OperationFeesInformationQuery(operationCode)))
            .toSingle()
            .mapData()

    /**
     * Runs the query with the access token obtained from the authentication step.
     */
    override fun getAccountTransactions(
        accountId: String, contractId: String,
        filter: String, mfaReferenceId: String?,
    ): Single<AccountTransactionsQuery.Data> =
        authenticate { accessToken ->
            apolloClient.query(
                AccountTransactionsQuery(
                    GetAccountTransactionsQuery(accessToken, accountId, contractId, Input.fromNullable(mfaReferenceId)),
                    Input.fromNullable(filter)
                )
            )
                .toSingle()
        }
            .mapData()

    /**
     * Runs the query with the access token obtained from the authentication step.
     */
    override fun getAccountTransactionDetails(
        accountId: String, contractId: String?,
        transactionId: String, mfaReferenceId: String?
    ): Single<AccountTransactionDetailsQuery.Data> =
        authenticate { accessToken ->
            apolloClient.query(
                AccountTransactionDetailsQuery(
                    GetAccountTransactionDetailsQuery(
                        accessToken, Input.fromNullable(contractId),
                        accountId,
                        transactionId,
                        Input.fromNullable(mfaReferenceId)
                    )
                )
            )
                .toSingle()
        }
            .mapData()
}
