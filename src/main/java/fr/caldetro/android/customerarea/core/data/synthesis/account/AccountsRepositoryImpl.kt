/*
 * Implements the repository by forwarding each call unchanged to the injected remote data source,
 * so results, errors and scheduling are whatever that source's Single provides.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import fr.caldetro.android.customerarea.core.data.synthesis.account.remote.AccountsRemoteDataSource
import fr.caldetro.android.customerarea.core.network.requests.type.AccountType
import io.reactivex.Single

class AccountsRepositoryImpl(private val accountsRemoteDataSource: AccountsRemoteDataSource) :
    AccountsRepository {

    /**
     * Arguments pass through in the same order, nulls included; nothing is cached or filtered
     * here.
     */
    override fun getAccounts(
        contractId: String, includeAggregation: Boolean?, isEligibleForIdentity: Boolean?,
        connectionId: String?, filter: List<AccountType>?
    ): Single<ClientAccountsQuery.Data> = accountsRemoteDataSource.getAccounts(
        contractId, includeAggregation, isEligibleForIdentity, connectionId, filter
    )

    /**
     * The label is passed on as given, with no trimming or empty check at this level.
     */
    override fun updateAccountLabel(
        internalId: String, contractId: String, label: String
    ): Single<SetAccountLabelMutation.Data> =
        accountsRemoteDataSource.updateAccountLabel(internalId, contractId, label)
}
