/*
 * Declares two account operations, each answered by an RxJava Single: reading a contract's
 * accounts and setting an account's label.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import fr.caldetro.android.customerarea.core.network.requests.type.AccountType
import io.reactivex.Single

interface AccountsRepository {

    /**
     * Only contractId is required; every other argument is nullable.
     */
    fun getAccounts(
        contractId: String, includeAggregation: Boolean?, isEligibleForIdentity: Boolean?,
        connectionId: String?, filter: List<AccountType>?
    ): Single<ClientAccountsQuery.Data>

    fun updateAccountLabel(
        internalId: String, contractId: String, label: String
    ): Single<SetAccountLabelMutation.Data>
}
