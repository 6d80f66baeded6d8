/*
 * Holds two separate query results, user information and eligible account, each cleared on its own
 * by setting it to null; both properties stay publicly writable, so callers store them directly.
 */
package fr.caldetro.android.customerarea.core.network.cache.session

import fr.caldetro.android.customerarea.core.network.requests.paylib.GetPaylibEligibleAccountQuery
import fr.caldetro.android.customerarea.core.network.requests.paylib.GetPaylibUserInformationQuery

class PaylibCache {

    var getPaylibUserInformationResponse: GetPaylibUserInformationQuery.Data? = null

    var getPaylibEligibleAccountResponse: GetPaylibEligibleAccountQuery.Data? = null

    fun clearUserInformation() {
        getPaylibUserInformationResponse = null
    }

    fun clearEliglibleAccount() {
        getPaylibEligibleAccountResponse = null
    }
}
