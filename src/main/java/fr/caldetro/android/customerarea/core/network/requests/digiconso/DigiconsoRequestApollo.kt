/*
 * Loads digiconso data over GraphQL with the injected Apollo client. Each query runs inside
 * authenticate, which passes an access token into the query input. Eligible accounts go through
 * the session's DigiConsoCache: a stored value is returned with no network call, and a successful
 * fetch is stored. Redirect infos are fetched on every call.
 */
package fr.caldetro.android.customerarea.core.network.requests.digiconso

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input

import fr.caldetro.android.customerarea.core.apollo.mapData
import fr.caldetro.android.customerarea.core.apollo.toSingle
import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.cache.session.DigiConsoCache
import fr.caldetro.android.customerarea.core.network.models.digiconso.DigiconsoData
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestApollo
import fr.caldetro.android.customerarea.core.network.requests.type.GetDigiconsoSubscriptionRedirectInfosQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetEligibleDigiconsoAccountsQuery
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

import io.reactivex.Single

/**
 * Apollo-backed DigiconsoRequest. The eligible accounts are kept in the session's DigiConsoCache
 * and answered from it while it holds them.
 */
class DigiconsoRequestApollo(
    baseApiService: BaseApiService,
    wsSessionManager: WSSessionManager,
    cachesProvider: CachesProvider,
    private val apolloClient: ApolloClient
) : BaseRequestApollo(baseApiService, wsSessionManager, cachesProvider), DigiconsoRequest {

    /**
     * The cache is read once at construction from the SessionCache current at that time.
     * CachesProvider.clearSessionCache swaps in a new SessionCache, so an instance built before
     * that call keeps reading and writing the replaced cache.
     */
    private val cache: DigiConsoCache = cachesProvider.sessionCache.digiConsoCache

    override fun getEligibleDigiconsoAccounts(): Single<EligibleDigiconsoAccountsQuery.Data> {
        // On a hit the method returns at once, with no token request and no query. For example,
        // after a first successful call, the second call is answered from cache.accounts.
        cache.accounts?.let { return Single.just(it) }
        // doOnSuccess stores only successful results. A failed call leaves the cache empty, so the
        // next call goes to the network again.
        return authenticate { accessToken ->
            apolloClient.query(EligibleDigiconsoAccountsQuery(GetEligibleDigiconsoAccountsQuery(accessToken))).toSingle()
        }.mapData()
            .doOnSuccess { cache.setAccountsResponse(it) }
    }

    /**
     * Each DigiconsoData field is wrapped with Input.optional, which marks the value as defined
     * even when it is null. A null field is therefore sent as an explicit null rather than left
     * out of the input.
     */
    override fun getDigiconsoSubscriptionRedirectInfos(
        digiconsoData: DigiconsoData
    ): Single<DigiconsoSubscriptionRedirectInfosQuery.Data> = authenticate { accessToken ->
        apolloClient.query(
            DigiconsoSubscriptionRedirectInfosQuery(
                GetDigiconsoSubscriptionRedirectInfosQuery(
                    accessToken = accessToken,
                    branch = Input.optional(digiconsoData.branch),
                    creationBranch = Input.optional(digiconsoData.creationBranch),
                    accountKeyLetter = Input.optional(digiconsoData.accountKeyLetter),
                    processId = Input.optional(digiconsoData.processId),
                    offerId = Input.optional(digiconsoData.offerId)
                )
            )
        ).toSingle()
    }.mapData()
}
