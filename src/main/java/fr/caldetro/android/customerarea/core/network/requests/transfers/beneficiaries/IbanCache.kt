/*
 * Holds the IBAN list query result, where null means nothing is cached.
 */
package fr.caldetro.android.customerarea.core.network.requests.transfers.beneficiaries

import fr.caldetro.android.customerarea.core.network.requests.transfer.ListIBANsQuery

class IbanCache {
    var ibans: ListIBANsQuery.Data? = null

    fun clearCache() {
        ibans = null
    }
}
