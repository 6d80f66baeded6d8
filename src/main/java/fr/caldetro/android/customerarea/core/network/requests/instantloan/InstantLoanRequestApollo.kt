/*
 * Sends the instant loan GraphQL queries and mutations through an Apollo client, each wrapped in
 * authenticate, which hands its lambda the access token, then turned into a Single with toSingle
 * and passed through mapData. Loan details and simulations also use a session credit cache.
 * Details are served from that cache when present, and stored there after a successful fetch. A
 * retraction reads the branch, account, key letter and immediate flag from cached details, so
 * getInstantLoanDetails must have succeeded for that loan earlier in the session. The other calls
 * always go to the network and never touch the cache.
 */
package fr.caldetro.android.customerarea.core.network.requests.instantloan

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input

import fr.caldetro.android.customerarea.core.apollo.mapData
import fr.caldetro.android.customerarea.core.apollo.toSingle
import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.cache.session.CreditCacheApollo
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestApollo
import fr.caldetro.android.customerarea.core.network.requests.type.ExecuteInstantLoanHistorizationQuery
import fr.caldetro.android.customerarea.core.network.requests.type.ExecuteInstantLoanRetractionQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetEligibleAccountsQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetInstantCreditSimulationQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetInstantLoanDetailsQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetRetractionWaysMeansQuery
import fr.caldetro.android.customerarea.core.network.requests.type.InstantLoanSubscription
import fr.caldetro.android.customerarea.core.network.requests.type.InstantLoanSubscriptionInput
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

import io.reactivex.Single

/**
 * The constructor dependencies are handed to BaseRequestApollo, and only the Apollo client is kept
 * here as a public JVM field.
 */
class InstantLoanRequestApollo(
    baseApiService: BaseApiService, wsSessionManager: WSSessionManager, cachesProvider: CachesProvider,
    @JvmField val apolloClient: ApolloClient
) : BaseRequestApollo(baseApiService, wsSessionManager, cachesProvider), InstantLoanRequest {

    /**
     * Read once at construction from the session cache, and then shared by the details, simulation
     * and retraction methods.
     */
    @JvmField
    val creditCache: CreditCacheApollo = cachesProvider.sessionCache.creditCacheApollo

    /**
     * The value that authenticate hands to each lambda is passed as the access token of every
     * request of this class.
     */
    override fun getInstantLoanEligibleAccounts(contractId: String): Single<GetInstantLoanEligibleAccountsQuery.Data> =
        authenticate {
            apolloClient.query(
                GetInstantLoanEligibleAccountsQuery(
                    GetEligibleAccountsQuery(
                        accessToken = it,
                        contractId = contractId,
                    )
                )
            ).toSingle()
        }.mapData()

    /**
     * The cache check runs when this method is called, not when the Single is subscribed. A loan
     * cached after this call but before subscription still triggers a network fetch.
     */
    override fun getInstantLoanDetails(loanId: String): Single<InstantLoanDetailsQuery.Data> =
        if (creditCache.hasInstantCreditDetails(loanId)) {
            // On a cache hit there is no authentication and no network call. The cached value is
            // read right away and wrapped as is.
            Single.just(creditCache.getInstantCreditDetails(loanId))
        } else {
            // On a miss, doOnSuccess stores the result under loanId. A later call and
            // executeRetraction for the same loan then find it. A failed fetch stores nothing.
            authenticate {
                apolloClient.query(
                    InstantLoanDetailsQuery(
                        GetInstantLoanDetailsQuery(
                            accessToken = it,
                            loanId = loanId,
                        )
                    )
                ).toSingle()
            }.mapData()
                .doOnSuccess { creditCache.setCreditDetails(loanId, it) }
        }

    /**
     * The simulation is never read from the cache here. Each call queries the network and
     * overwrites the cached simulation only on success.
     */
    override fun getInstantLoanSimulation(): Single<GetInstantLoanSimulationQuery.Data> =
        authenticate {
            apolloClient.query(
                GetInstantLoanSimulationQuery(
                    GetInstantCreditSimulationQuery(accessToken = it)
                )
            ).toSingle()
        }.mapData().doOnSuccess { creditCache.setLoanSimulation(it) }

    /**
     * No caching. The loan id is sent under the creditId field.
     */
    override fun getInstantLoanRetractation(loanId: String): Single<GetInstantLoanRetractationQuery.Data> =
        authenticate {
            apolloClient.query(
                GetInstantLoanRetractationQuery(
                    GetRetractionWaysMeansQuery(
                        creditId = loanId,
                        accessToken = it,
                    )
                )
            ).toSingle()
        }.mapData()

    // Retraction needs the loan details already in cache; otherwise it fails
    override fun executeRetraction(
        loanId: String,
        encryptedPwd: String,
        contractId: String,
    ): Single<InstantLoanRetractionMutation.Data> {
        // A null from either the cache lookup or its getInstantLoanDetails field sends the call to
        // the error branch.
        val instantLoan = creditCache.getInstantCreditDetails(loanId)?.getInstantLoanDetails
        return if (instantLoan != null) {
            authenticate {
                // Missing cached fields are sent as empty strings. immediate is sent true only when
                // the cached immediate is exactly true, so null counts as false.
                val query = ExecuteInstantLoanRetractionQuery(
                    creditId = loanId,
                    accessToken = it,
                    keypad = encryptedPwd,
                    contractId = contractId,
                    branch = instantLoan.branch.orEmpty(),
                    account = instantLoan.account.orEmpty(),
                    keyLetter = instantLoan.keyLetter.orEmpty(),
                    immediate = instantLoan.immediate == true
                )
                // Runs as a mutation, and only inside authenticate, so the token is fresh for this
                // request.
                apolloClient.mutate(
                    InstantLoanRetractionMutation(
                        query
                    )
                ).toSingle()
            }.mapData()
        } else {
            // The error is returned as a failed Single, not thrown. Callers see it on
            // subscription, and no request is sent.
            Single.error(IllegalArgumentException("instant loan Id not found in cache"))
        }
    }

    /**
     * Goes straight to the network with the caller's values, and the cache is not read.
     */
    override fun executeInstantLoanSubscription(
        branch: String,
        account: String,
        keyLetter: String,
        amount: Int,
        immediate: Boolean
    ): Single<ExecuteInstantLoanSubscriptionMutation.Data> =
        authenticate {
            // The amount is widened to Double, so 1500 is sent as 1500.0. The input object is
            // wrapped with Input.optional inside the subscription payload.
            apolloClient.mutate(
                ExecuteInstantLoanSubscriptionMutation(
                    InstantLoanSubscription(
                        accessToken = it,
                        instantLoanCreationQuery = Input.optional(
                            InstantLoanSubscriptionInput(
                                branch = branch,
                                account = account,
                                keyLetter = keyLetter,
                                amount = amount.toDouble(),
                                immediate = immediate,
                            )
                        )
                    )
                )
            ).toSingle()
        }.mapData()

    /**
     * Same pattern as the other mutations, with the token lambda parameter named explicitly. The
     * uuid and contract id are sent unchanged and nothing is cached.
     */
    override fun executeHistorization(uuid: String, contractId: String): Single<ExecuteInstantLoanHistorizationMutation.Data> =
        authenticate { accessToken ->
            apolloClient.mutate(
                ExecuteInstantLoanHistorizationMutation(
                    ExecuteInstantLoanHistorizationQuery(accessToken = accessToken, uuid = uuid, contractId = contractId)
                )
            ).toSingle()
        }.mapData()
}
