package fr.caldetro.android.customerarea.core.network.requests

import com.apollographql.apollo.api.Response

import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.apollo.getCode
import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.cache.session.ApolloCache
import fr.caldetro.android.customerarea.core.network.exceptions.SessionErrorException
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

import io.reactivex.Single

/**
 * Base Class for Apollo network requests
 * @param baseApiService                :   Api Service used to execute network requests
 * @param wsSessionManager              :   Manages the user's session for CustomerArea WS
 * @param cachesProvider                :   Provider managing all of the caches
 */
abstract class BaseRequestApollo(
    baseApiService: BaseApiService,
    wsSessionManager: WSSessionManager,
    cachesProvider: CachesProvider,
    ) : BaseRequestWS(baseApiService, wsSessionManager, cachesProvider){

    /**
     * The Apollo Cache in which we store the accessToken
     * for the current session
     */
    @JvmField
    val apolloCache: ApolloCache =  cachesProvider.sessionCache.apolloCache

    /**
     * Gets the cached accessToken and passes it to the block
     * to authenticate the next request
     *
     * Check the session for global session errors (if forceRefresh == true
     * and the legacy session has to be checked)
     *
     * @param forceRefresh Boolean Indicates whether the global session is checked first (true)
     *
     * @return Single with the result of the block or an error
     */
    fun <T> authenticate(
        forceRefresh: Boolean = true,
        block: (String) -> Single<Response<T>>
    ): Single<Response<T>> {
        // The global session check and the 401 handling apply only when forceRefresh is true and
        // the legacy session needs checking.
        return if (forceRefresh && wsSessionManager.shouldCheckLegacySession()) {
            checkGlobalSession().andThen(
                getAccessToken().flatMap { block(it) }
            ).checkSession()
        } else {
            // No session check here, so a 401 from block is not posted as a session error.
            getAccessToken().flatMap { block(it) }
        }
    }

    /**
     * Store the Access Token for the duration of the session
     *
     * @param loginToken
     */
    fun setAccessToken(loginToken: String) {
        apolloCache.accessToken = loginToken
    }

    /**
     * Get a previously set accessToken
     *
     * @return Single<String>
     */
    fun getAccessToken(): Single<String> {
        return if(apolloCache.accessToken != null) {
            Single.just(apolloCache.accessToken!!)
        } else {
            // With no stored token the request is never sent; the caller gets
            // SessionErrorException instead.
            Single.error(SessionErrorException())
        }
    }

    /**
     * Posts a session error when the single fails
     * with a 401 Apollo error
     */
    fun <T> Single<T>.checkSession(): Single<T> {
        // doOnError only observes the failure; the same error still reaches the subscriber.
        return this.doOnError { e ->
            val code = (e as? ApolloResponseException)?.error?.let { it.getCode() } ?: ""
            // Errors that are not ApolloResponseException, or carry no error, fall back to "" and
            // never match.
            if (code == "401") {
                wsSessionManager.postSessionError(SessionErrorException())
            }
        }
    }

    companion object
}
