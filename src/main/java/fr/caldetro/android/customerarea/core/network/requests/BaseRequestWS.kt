/*
 * Base class for web-service request classes. It holds an API service, a session manager and a
 * caches provider. Each session check returns a Completable that hands the API service and any
 * given cache to the session manager. The response helpers pass a Retrofit Result Single through
 * WSResponseRxTransformer, then map the Response to its body or to raw bytes.
 */
package fr.caldetro.android.customerarea.core.network.requests

import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.cache.session.AuthorizationCache
import fr.caldetro.android.customerarea.core.network.cache.session.MessagingCache
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager
import fr.caldetro.android.customerarea.core.network.transformers.WSResponseRxTransformer
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.adapter.rxjava2.Result
import kotlin.jvm.JvmOverloads

abstract class BaseRequestWS(
    val apiService: BaseApiService,
    val wsSessionManager: WSSessionManager,
    var cachesProvider: CachesProvider,
) {

    fun checkFeatureSessionV1(
        audience: String,
        toolsId: String,
        cache: AuthorizationCache
    ): Completable {
        return wsSessionManager.getCheckFeatureSessionCompletableV1(apiService, audience, toolsId, cache)
    }

    fun checkFeatureSessionV2(
        audience: String,
        toolsId: String,
        cache: AuthorizationCache
    ): Completable {
        return wsSessionManager.getCheckFeatureSessionCompletableV2(apiService, audience, toolsId, cache)
    }

    fun checkFeatureSession(
        completeUrl: String,
        cache: AuthorizationCache,
    ): Completable {
        return wsSessionManager.getCheckFeatureSessionCompletable(apiService, completeUrl, cache)
    }

    fun checkGlobalSession(): Completable {
        // When no legacy check is needed, an already completed Completable is returned, so callers
        // can chain this check every time.
        return if(wsSessionManager.shouldCheckLegacySession()) {
            // Legacy session
            wsSessionManager.getCheckGlobalSessionCompletable(apiService)
        }
        else {
            Completable.complete()
        }
    }

    fun checkMessagingSession(
        cache: MessagingCache
    ): Completable {
        return wsSessionManager.getCheckMessagingSessionCompletable(apiService, cache)
    }

    fun <T> callWSAndGetResponse(single: Single<Result<T>>): Single<Response<T>> {
        return single.compose(WSResponseRxTransformer())
    }

    /**
     * Open so subclasses can override it; it builds on callWSAndGetResponse and keeps only the
     * body.
     */
    open fun <T> callWSAndGetParsedResponse(single: Single<Result<T>>): Single<T> {
        return callWSAndGetResponse(single)
            .map { it.body() }
    }

    /**
     * JvmOverloads gives Java callers an overload without contentType, which skips the
     * content-type check.
     */
    @JvmOverloads
    fun callWSAndGetBytesResponse(
        single: Single<Result<ResponseBody>>,
        contentType: String? = null
    ): Single<ByteArray?> {
        return callWSAndGetResponse(single)
            .map { response ->
                // Find the content type, if none is found in headers, look in the body
                var responseContentType = response.headers()["Content-Type"]
                if (responseContentType.isNullOrEmpty()) {
                    responseContentType = response.body()?.contentType()?.toString()
                }

                // This is an exact string match, so an expected "application/pdf" fails against
                // "application/pdf; charset=utf-8" and a GeneralErrorException is thrown.
                if (contentType != null && contentType != responseContentType) {
                    throw GeneralErrorException()
                }
                // Reads the whole body into memory; a missing body yields null.
                response.body()?.bytes()
            }
    }

    companion object {
        /**
         * Expected content type that subclasses can pass to callWSAndGetBytesResponse.
         */
        protected const val APPLICATION_PDF = "application/pdf"
    }

}
