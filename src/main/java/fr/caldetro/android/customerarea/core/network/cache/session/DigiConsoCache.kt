/*
 * Holds the eligible-accounts query result on top of AuthorizationCache; setAccountsResponse
 * simply overwrites it, null included.
 */
package fr.caldetro.android.customerarea.core.network.cache.session

import fr.caldetro.android.customerarea.core.network.requests.digiconso.EligibleDigiconsoAccountsQuery

class DigiConsoCache : AuthorizationCache() {
    var accounts: EligibleDigiconsoAccountsQuery.Data? = null

    fun setAccountsResponse(accounts: EligibleDigiconsoAccountsQuery.Data?) {
        this.accounts = accounts
    }
}
