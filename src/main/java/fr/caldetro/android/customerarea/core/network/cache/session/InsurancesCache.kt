package fr.caldetro.android.customerarea.core.network.cache.session

import fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances.InsurancesQuery

/**
 * Cache to store data from InsurancesQuery
 */
class InsurancesCache : AuthorizationCache() {
    /**
     * Null means nothing is cached; clearCache returns to this state.
     */
    var data: InsurancesQuery.Data? = null

    /**
     * The contract data was fetched for.
     */
    var contractId: String? = null

    fun clearCache() {
        data = null
    }
}
