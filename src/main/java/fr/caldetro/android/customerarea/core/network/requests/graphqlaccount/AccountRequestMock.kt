/*
 * Answers each AccountRequest call from a fixed JSON asset instead of the network, ignoring every
 * argument. Each method reads its file, parses it with Gson into an Apollo Response and emits that
 * Response's data; the work runs when the method is called, not on subscription.
 */
package fr.caldetro.android.customerarea.core.network.requests.graphqlaccount

import android.content.Context

import com.apollographql.apollo.api.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.common.utils.AssetUtil
import fr.caldetro.android.customerarea.core.network.requests.account.AccountTransactionDetailsQuery
import fr.caldetro.android.customerarea.core.network.requests.account.AccountTransactionsQuery
import fr.caldetro.android.customerarea.core.network.requests.account.OperationFeesInformationsQuery

import io.reactivex.Single

/**
 * Mock of [AccountRequest] answering with responses read from asset files.
 */
class AccountRequestMock(private val context: Context) : AccountRequest {
    override fun getOperationFeesInformations(operationCode: String): Single<OperationFeesInformationsQuery.Data> {
        // Any failure, whether a missing asset, malformed JSON or absent data, is caught here and
        // returned as a failed Single rather than thrown to the caller.
        return try {
            // The TypeToken subclass keeps the generic Response type at runtime, which a plain
            // class literal would lose to erasure.
            val response = Gson().fromJson<Response<OperationFeesInformationsQuery.Data>>(
                AssetUtil.openAssetFile(context, "bouchons/graphqlaccount/getOperationFeesInformations_200.json"),
                object : TypeToken<Response<OperationFeesInformationsQuery.Data>>() {}.type
            )
            // A response without data is thrown as ApolloResponseException carrying the parsed
            // response; the catch below turns it into Single.error.
            Single.just<OperationFeesInformationsQuery.Data>(response.data ?: throw ApolloResponseException(response))
        } catch (error: Exception) {
            Single.error<OperationFeesInformationsQuery.Data>(error)
        }
    }

    /**
     * Same pattern as above with the transaction details asset; all four arguments are unused.
     */
    override fun getAccountTransactionDetails(
        accountId: String,
        contractId: String?,
        transactionId: String,
        mfaReferenceId: String?,
    ): Single<AccountTransactionDetailsQuery.Data> {
        return try {
            val response = Gson().fromJson<Response<AccountTransactionDetailsQuery.Data>>(
                AssetUtil.openAssetFile(context, "bouchons/graphqlaccount/get_account_transaction_details.json"),
                object : TypeToken<Response<AccountTransactionDetailsQuery.Data>>() {}.type
            )
            Single.just<AccountTransactionDetailsQuery.Data>(response.data ?: throw ApolloResponseException(response))
        } catch (error: Exception) {
            Single.error<AccountTransactionDetailsQuery.Data>(error)
        }
    }

    /**
     * Same pattern with the transaction list asset, so the filter and ids have no effect on the
     * returned list.
     */
    override fun getAccountTransactions(
        accountId: String,
        contractId: String,
        filter: String,
        mfaReferenceId: String?,
    ): Single<AccountTransactionsQuery.Data> {
        return try {
            val response = Gson().fromJson<Response<AccountTransactionsQuery.Data>>(
                AssetUtil.openAssetFile(context, "bouchons/graphqlaccount/get_account_transactions.json"),
                object : TypeToken<Response<AccountTransactionsQuery.Data>>() {}.type
            )
            Single.just<AccountTransactionsQuery.Data>(response.data ?: throw ApolloResponseException(response))
        } catch (error: Exception) {
            Single.error<AccountTransactionsQuery.Data>(error)
        }
    }
}
