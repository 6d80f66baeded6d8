/*
 * Declares the remote calls for a contract's accounts. One fetches the accounts with optional
 * aggregation, identity, connection and type settings. The other renames one account. Both answer
 * with a Single of the generated GraphQL data.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account.remote

import fr.caldetro.android.customerarea.core.data.synthesis.account.ClientAccountsQuery
import fr.caldetro.android.customerarea.core.data.synthesis.account.SetAccountLabelMutation
import fr.caldetro.android.customerarea.core.network.requests.type.AccountType
import io.reactivex.Single

interface AccountsRemoteDataSource {

    fun getAccounts(
        contractId: String,
        includeAggregation: Boolean?,
        isEligibleForIdentity: Boolean?,
        connectionId: String?,
        filter: List<AccountType>?
    ): Single<ClientAccountsQuery.Data>

    fun updateAccountLabel(
        internalId: String,
        contractId: String,
        label: String
    ): Single<SetAccountLabelMutation.Data>
}
