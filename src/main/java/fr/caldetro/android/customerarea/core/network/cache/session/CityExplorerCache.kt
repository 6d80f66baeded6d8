/*
 * Keeps one packages answer per contract id in a private map. Put replaces an earlier answer for
 * the same id, get returns null when none is stored, and remove or clearCache drop one or all of
 * them.
 */
package fr.caldetro.android.customerarea.core.network.cache.session

import fr.caldetro.android.customerarea.core.network.requests.cityexplorer.GetCityExplorerPackagesQuery

/**
 * Session cache of the travel (city explorer) packages, per card contract id.
 */
class CityExplorerCache {
    private val packages: MutableMap<String, GetCityExplorerPackagesQuery.Data> = mutableMapOf()

    fun getCityExplorerPackages(contractId: String): GetCityExplorerPackagesQuery.Data? = packages[contractId]

    fun putCityExplorerPackages(contractId: String, data: GetCityExplorerPackagesQuery.Data) {
        packages[contractId] = data
    }

    fun removeCityExplorerPackages(contractId: String) {
        packages.remove(contractId)
    }

    fun clearCache() {
        packages.clear()
    }
}
