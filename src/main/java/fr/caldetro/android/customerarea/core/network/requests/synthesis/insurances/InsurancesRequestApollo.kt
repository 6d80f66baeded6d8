/*
 * Fetches a contract's insurances through an Apollo GraphQL query and keeps the last result in a
 * session cache. getInsurances first returns the cached data when it belongs to the requested
 * contract. Otherwise it runs the query inside the base class's authenticate, maps the response to
 * its data and, on success, stores that data with its contract id.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances

import com.apollographql.apollo.ApolloClient

import fr.caldetro.android.customerarea.core.apollo.mapData
import fr.caldetro.android.customerarea.core.apollo.toSingle
import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.cache.session.InsurancesCache
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestApollo
import fr.caldetro.android.customerarea.core.network.requests.type.GetInsurancesQuery
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

import io.reactivex.Single

class InsurancesRequestApollo(
    baseApiService: BaseApiService,
    wsSessionManager: WSSessionManager,
    cachesProvider: CachesProvider,
    private val apolloClient: ApolloClient
) : BaseRequestApollo(baseApiService, wsSessionManager, cachesProvider), InsurancesRequest {

    private val insurancesCache: InsurancesCache = cachesProvider.sessionCache.insurancesCache

    override fun getInsurances(contractId: String): Single<InsurancesQuery.Data> {
        // A cached result skips the request. The cache holds one value, so it is returned only for
        // the contract it was fetched for.
        insurancesCache.data?.takeIf { insurancesCache.contractId == contractId }?.let {
            return Single.just(it)
        }

        // The query is built inside authenticate's lambda, which supplies the value passed as the
        // first argument of GetInsurancesQuery.
        return authenticate {
            apolloClient.query(InsurancesQuery(GetInsurancesQuery(it, contractId))).toSingle()
        }.mapData().doOnSuccess {
            // Both fields are written only after a successful response, so a failed request leaves
            // the earlier cached contract and data in place.
            insurancesCache.contractId = contractId
            insurancesCache.data = it
        }
    }
}
