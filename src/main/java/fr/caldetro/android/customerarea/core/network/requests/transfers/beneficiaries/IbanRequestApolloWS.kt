/*
 * Fetches and deletes a contract's saved IBANs over Apollo GraphQL, running each request inside
 * the inherited authenticate block and keeping the IBAN list in the session cache. getIbans
 * answers from cachesProvider.sessionCache.ibanCache when that holds a list, and otherwise queries
 * the server and stores the result. deleteIban runs the delete mutation and clears that cache on
 * success, so the next getIbans goes back to the network. deleteIban2 runs the same mutation as a
 * suspending call through await.
 */
package fr.caldetro.android.customerarea.core.network.requests.transfers.beneficiaries

import com.apollographql.apollo.ApolloClient

import fr.caldetro.android.customerarea.core.apollo.await
import fr.caldetro.android.customerarea.core.apollo.mapData
import fr.caldetro.android.customerarea.core.apollo.toSingle
import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestApollo
import fr.caldetro.android.customerarea.core.network.requests.transfer.DeleteIBANMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.ListIBANsQuery
import fr.caldetro.android.customerarea.core.network.requests.type.DeleteIbanQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetIbansQuery
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

import io.reactivex.Single

class IbanRequestApolloWS(
    baseApiService: BaseApiService,
    wsSessionManager: WSSessionManager,
    cachesProvider: CachesProvider,
    private val apolloClient: ApolloClient
) : BaseRequestApollo(baseApiService, wsSessionManager, cachesProvider), IbanRequestApollo {

    override fun getIbans(contractId: String): Single<ListIBANsQuery.Data> {
        // Cache first: a non-null cached list is returned at once with no request, whatever
        // contractId is passed, because the cache holds a single list.
        cachesProvider.sessionCache.ibanCache.ibans?.let {
            return@getIbans Single.just(it)
        }
        // On a miss, the value authenticate passes into the block becomes the first argument of
        // GetIbansQuery. The cache is written only in doOnSuccess, so a failed request leaves it
        // empty.
        return authenticate {
                    apolloClient.query(ListIBANsQuery(GetIbansQuery(it, contractId))).toSingle()
                }.mapData()
                .doOnSuccess { cachesProvider.sessionCache.ibanCache.ibans = it }
    }


    /**
     * On a successful delete the whole IBAN cache is cleared rather than edited, which makes the
     * next getIbans fetch a fresh list.
     */
    override fun deleteIban(contractId: String, creditAccountIban: String): Single<DeleteIBANMutation.Data> {
        return authenticate {
                            apolloClient.mutate(
                                DeleteIBANMutation(
                                    DeleteIbanQuery(
                                        it,
                                        contractId,
                                        creditAccountIban
                                    )
                                )
                            ).toSingle()
                        }.mapData()
                .doOnSuccess { cachesProvider.sessionCache.ibanCache.clearCache() }
    }

    /**
     * Suspending variant: it awaits the authenticated mutation's Single directly, with no mapData
     * step and no cache change.
     */
    override suspend fun deleteIban2(contractId: String, creditAccountIban: String): DeleteIBANMutation.Data {
        return authenticate {
                            apolloClient.mutate(
                                DeleteIBANMutation(
                                    DeleteIbanQuery(
                                        it,
                                        contractId,
                                        creditAccountIban
                                    )
                                )
                            ).toSingle()
                        }.await()
    }
}
