/*
 * Fetches a contract's aggregation connections and account enrolment status through Apollo GraphQL
 * calls wrapped in authenticate, and sets enrolment with a mutation, keeping results in the
 * session's AggregationCache. Reads serve the cached value when one is present. getConnections
 * turns an empty answer into an enrolment switch-off, and a mutation answer clears the cached
 * status so the next read queries again.
 */
package fr.caldetro.android.customerarea.core.network.requests.aggregation

import com.apollographql.apollo.ApolloClient

import fr.caldetro.android.customerarea.core.apollo.mapData
import fr.caldetro.android.customerarea.core.apollo.toSingle
import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.cache.session.AggregationCache
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestApollo
import fr.caldetro.android.customerarea.core.network.requests.type.DefaultReturnStatus
import fr.caldetro.android.customerarea.core.network.requests.type.GetAccountEnrollmentQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetClientConnection
import fr.caldetro.android.customerarea.core.network.requests.type.SetAccountEnrollmentQuery
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

import io.reactivex.Completable
import io.reactivex.Single

class AggregationRequestWS(baseApiService: BaseApiService, wsSessionManager: WSSessionManager, cachesProvider: CachesProvider,
    private val apolloClient: ApolloClient) : BaseRequestApollo(baseApiService, wsSessionManager, cachesProvider), AggregationRequest {
    /**
     * Taken from the shared session cache, so the stored connections and enrolment status outlive
     * this object and are returned without a network call while set.
     */
    private val cache: AggregationCache = cachesProvider.sessionCache.aggregationCache

    override fun getConnections(contractId: String): Single<ClientConnectionsQuery.Data> {
        // A cached list, even an empty one, short-circuits: the chain below belongs only to the
        // else branch, so the cached path skips mapData, the empty check and re-caching.
        return if (cache.connectionsApollo != null) {
            Single.just(ClientConnectionsQuery.Data(cache.connectionsApollo))
        } else authenticate {
            apolloClient.query(ClientConnectionsQuery(GetClientConnection(it, contractId))).toSingle()
        }
            .mapData()
            .flatMap {
                // Without any connection, enrolment is switched off and an empty list is returned
                if (it.getConnections.isNullOrEmpty()) {
                    deactivateEnrolmentAndGetConnectionsSingle(contractId)
                } else {
                    Single.just(it)
                }
            }
            .doOnSuccess { cache.connectionsApollo = it.getConnections }
    }

    /**
     * If the mutation fails, andThen never emits, so the error reaches getConnections and nothing
     * is cached; on success the empty list is cached and later calls return it without querying.
     */
    private fun deactivateEnrolmentAndGetConnectionsSingle(contractId: String) =
        setAccountEnrollmentStatus(contractId, false)
            .andThen(Single.just(ClientConnectionsQuery.Data(listOf())))

    override fun setAccountEnrollmentStatus(contractId: String, activate: Boolean): Completable {
        return authenticate {
            apolloClient.mutate(
                SetAccountEnrollmentStatusMutation(SetAccountEnrollmentQuery(it, contractId, activate))
            ).toSingle()
        }
            .mapData()
            .flatMapCompletable {
                // Runs before the status check, so even a rejected mutation drops the cached
                // status and the next getAccountEnrollmentStatus queries again.
                cache.clearAccountEnrollmentStatus()
                if (it.setAccountEnrollmentStatus?.status == DefaultReturnStatus.SUCCESS) {
                    Completable.complete()
                } else {
                    // A null or non-SUCCESS status fails with a bare Throwable carrying no
                    // message.
                    Completable.error(Throwable())
                }
            }
    }

    /**
     * A fetched result is stored only when the query and mapData succeed, so an error leaves the
     * cache empty and the next call retries.
     */
    override fun getAccountEnrollmentStatus(contractId: String): Single<AccountEnrollmentStatusQuery.Data> =
        if (cache.accountEnrollmentStatus != null) {
            Single.just(cache.accountEnrollmentStatus)
        } else {
            authenticate {
                apolloClient.query(AccountEnrollmentStatusQuery(GetAccountEnrollmentQuery(it, contractId))).toSingle()
            }
                .mapData()
                .doOnSuccess { cache.setAccountEnrollmentStatus(it) }
        }
}
