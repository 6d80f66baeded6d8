/*
 * Declares the account data calls, each returning an Rx Single with a generated GraphQL query's
 * Data: operation fees, a filtered transaction list and a single transaction's details.
 */
package fr.caldetro.android.customerarea.core.network.requests.graphqlaccount

import fr.caldetro.android.customerarea.core.network.requests.account.AccountTransactionDetailsQuery
import fr.caldetro.android.customerarea.core.network.requests.account.AccountTransactionsQuery
import fr.caldetro.android.customerarea.core.network.requests.account.OperationFeesInformationsQuery

import io.reactivex.Single

interface AccountRequest {
    fun getOperationFeesInformations(operationCode: String): Single<OperationFeesInformationsQuery.Data>

    /**
     * mfaReferenceId defaults to null so callers may omit it; contractId is required here but
     * nullable for transaction details.
     */
    fun getAccountTransactions(
        accountId: String, contractId: String,
        filter: String, mfaReferenceId: String? = null,
    ): Single<AccountTransactionsQuery.Data>

    fun getAccountTransactionDetails(
        accountId: String, contractId: String?,
        transactionId: String, mfaReferenceId: String?
    ): Single<AccountTransactionDetailsQuery.Data>
}
