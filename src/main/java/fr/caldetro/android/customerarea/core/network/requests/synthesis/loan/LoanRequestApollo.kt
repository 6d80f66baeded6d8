/*
 * Loads and changes loan data over GraphQL through an Apollo client, returning each result as an
 * RxJava Single. The read methods for loans, loan details, recommendations and revolving loans
 * first check the session credit cache. On a hit they return the cached value without a network
 * call. On a miss they run the query inside authenticate, which hands in a token, unwrap the
 * response with mapData, and write the result back into the cache on success. The instalments,
 * simulation and both mutations go to the network on every call and leave the cache as it is.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.loan

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input

import fr.caldetro.android.customerarea.core.apollo.mapData
import fr.caldetro.android.customerarea.core.apollo.toSingle
import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.cache.session.CreditCacheApollo
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestApollo
import fr.caldetro.android.customerarea.core.network.requests.credit.CreditWsHelper
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving.ExecuteRevolvingLoanActionMutation
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving.RevolvingLoanSimulationQuery
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving.RevolvingLoansQuery
import fr.caldetro.android.customerarea.core.network.requests.type.ExecuteFundsReleasesQuery
import fr.caldetro.android.customerarea.core.network.requests.type.ExecuteRevolvingLoanActionQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetLoanDetailsQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetLoanRecommendationsQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetLoansQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetProfessionalRevolvingLoanInstalmentsQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetRevolvingLoanSimulationQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetRevolvingLoansQuery
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

import io.reactivex.Single

/**
 * Three of the constructor arguments go to BaseRequestApollo; apolloClient is exposed as a field
 * and runs every query and mutation here.
 */
class LoanRequestApollo(
    baseApiService: BaseApiService,
    wsSessionManager: WSSessionManager,
    cachesProvider: CachesProvider,
    @JvmField val apolloClient: ApolloClient
) : BaseRequestApollo(baseApiService, wsSessionManager, cachesProvider), LoanRequest {

    /**
     * Read once when the object is built, so every method here shares this one cache instance.
     */
    @JvmField
    val creditCache: CreditCacheApollo = cachesProvider.sessionCache.creditCacheApollo

    override fun getLoans(contractId: String, includeAggregation: Boolean?, connectionId: String?): Single<LoansQuery.Data> {
        // The elvis operator binds looser than the call chain, so mapData and doOnSuccess apply
        // only to the network branch; a cache hit is returned as is and not written again.
        return creditCache.loans
            ?.let { Single.just(it) }
            ?: authenticate { token ->
                apolloClient.query(
                    LoansQuery(
                        GetLoansQuery(
                            token,
                            contractId,
                            Input.optional(includeAggregation),
                            Input.optional(connectionId)
                        )
                    )
                ).toSingle()
            }.mapData().doOnSuccess {
                // The raw response is stored first, so the next call is a cache hit even when the
                // contracts list below is null.
                creditCache.loans = it
                // When getLoans or contracts is null, the filtered contracts and the
                // revolving-credit flag keep whatever values they held before.
                it.getLoans?.contracts?.let { credits ->
                    creditCache.contracts = CreditWsHelper.getFilteredCredits(credits)
                    creditCache.setHasRevolvingCredit(CreditWsHelper.hasRevolvingCredit(credits))
                }
            }
    }

    override fun getLoanDetails(
        loanId: String, sourceCode: String, productCode: String,
        branch: String, account: String, contractId: String,
        isAggregated: Boolean
    ): Single<LoanDetailsQuery.Data> {

        // Details are cached per loanId, so each loan makes its own first request and later calls
        // for that id skip the network.
        return if (creditCache.hasCreditDetails(loanId))
            Single.just(creditCache.getCreditDetails(loanId))
        else
            authenticate { token ->
                apolloClient.query(
                    LoanDetailsQuery(
                        GetLoanDetailsQuery(
                            loanId,
                            token,
                            Input.optional(sourceCode),
                            Input.optional(productCode),
                            Input.optional(branch),
                            Input.optional(account),
                            Input.optional(contractId),
                            Input.optional(isAggregated)
                        )
                    )
                ).toSingle()
            }.mapData().doOnSuccess {
                // Both cache writes run only on success; a failed request leaves the cache
                // untouched, so the next call goes back to the network.
                creditCache.setCreditDetails(loanId, it)
                creditCache.setContract(loanId)
            }
    }

    /**
     * The cache check ignores contractId, so once data is stored, a call with any contractId
     * returns that same stored data.
     */
    override fun getLoanRecommendations(contractId: String): Single<LoanRecommendationsQuery.Data> {
        return if (creditCache.hasLoanRecommendations())
            Single.just(creditCache.loanRecommendationsQueryData)
        else
            authenticate { token ->
                apolloClient.query(
                    LoanRecommendationsQuery(
                        GetLoanRecommendationsQuery(
                            token,
                            contractId
                        )
                    )
                ).toSingle()
            }.mapData().doOnSuccess {
                // Filled only here on success, which is what makes later hasLoanRecommendations
                // checks true.
                creditCache.loanRecommendationsQueryData = it
            }
    }

    /**
     * Never cached: each call sends the token and availableAmount to the network again.
     */
    override fun getProfessionalRevolvingLoanInstalments(availableAmount: Double): Single<ProfessionalRevolvingLoanInstalmentsQuery.Data> {
        return authenticate { token ->
            apolloClient.query(
                ProfessionalRevolvingLoanInstalmentsQuery(
                    GetProfessionalRevolvingLoanInstalmentsQuery(
                        token,
                        availableAmount
                    )
                )
            ).toSingle()
        }.mapData()
    }

    /**
     * Runs through mutate rather than query and does not change creditCache, so loans or details
     * cached earlier stay as they were after a release.
     */
    override fun executeFundsReleases(loanId: String, releaseAmount: Double,
                                      iban: String): Single<ExecuteFundsReleasesMutation.Data> {
        return authenticate { token ->
            apolloClient.mutate(
                ExecuteFundsReleasesMutation(
                    ExecuteFundsReleasesQuery(
                        token,
                        loanId,
                        releaseAmount,
                        iban
                    )
                )
            ).toSingle()
        }.mapData()
    }

    /**
     * Like recommendations, the cache check ignores contractId; the id is wrapped with
     * Input.optional even though the parameter cannot be null.
     */
    override fun getRevolvingLoan(contractId: String): Single<RevolvingLoansQuery.Data> {
        return if (creditCache.hasRevolvingLoansData())
            Single.just(creditCache.revolvingLoansQueryData)
        else
            authenticate { token ->
                apolloClient.query(
                    RevolvingLoansQuery(
                        GetRevolvingLoansQuery(
                            token,
                            Input.optional(contractId)
                        )
                    )
                ).toSingle()
            }.mapData().doOnSuccess {
                creditCache.revolvingLoansQueryData = it
            }
    }

    /**
     * Never cached; the request carries only the session token.
     */
    override fun getRevolvingLoanSimulation(): Single<RevolvingLoanSimulationQuery.Data> {
        return authenticate { token ->
            apolloClient.query(
                RevolvingLoanSimulationQuery(
                    GetRevolvingLoanSimulationQuery(
                        token
                    )
                )
            ).toSingle()
        }.mapData()
    }

    /**
     * The arguments are passed by position to ExecuteRevolvingLoanActionQuery after the token, so
     * their order here must match that constructor; the result is not cached.
     */
    override fun executeRevolvingLoanAction(branch: String, account: String, keyLetter: String,
                                            amount: Double, type: String): Single<ExecuteRevolvingLoanActionMutation.Data> {
        return authenticate { token ->
            apolloClient.mutate(
                ExecuteRevolvingLoanActionMutation(
                    ExecuteRevolvingLoanActionQuery(
                        token,
                        branch,
                        account,
                        keyLetter,
                        amount,
                        type
                    )
                )
            ).toSingle()
        }.mapData()
    }
}
