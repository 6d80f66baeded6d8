/*
 * Adapts the callback-style MileRix web-service listener to an RxJava SingleEmitter. A string body
 * is parsed into a MileRixResponse and emitted as success, while an HTTP error, a lost connection
 * or a cancellation becomes an exception. Every failure path ends in the single onError(Throwable)
 * overload, which, like the success path, emits nothing once the emitter is disposed.
 */
package fr.caldetro.android.customerarea.core.data.milerix

import com.milerix.manager.ws.APWSRequest
import com.milerix.manager.ws.OnAPWSCallListener

import fr.caldetro.android.customerarea.core.common.helper.ParserJacksonHelper
import fr.caldetro.android.customerarea.core.data.milerix.model.opt.MileRixResponse

import io.reactivex.SingleEmitter

import java.util.concurrent.CancellationException

/**
 * Turns MileRix callbacks into one success or error on the emitter.
 */
open class OnAPWSCallListenerSingleAdapter(
    val emitter: SingleEmitter<MileRixResponse>
) : OnAPWSCallListener() {

    override fun onResponse(request: APWSRequest, response: Any) {
        try {
            if (!emitter.isDisposed) {
                emitter.onSuccess(
                    ParserJacksonHelper.parse(
                        MileRixResponse::class.java,
                        response as String
                    )
                )
            }
        } catch (e: Exception) {
            // A non-String response fails the cast and a parse failure throws. Both reach the
            // subscriber as errors instead of escaping the callback.
            onError(e)
        }
    }

    override fun onError(request: APWSRequest, httpCode: Int, responseContent: String) =
        onError(IllegalArgumentException("onError($request, $httpCode, $responseContent)"))

    override fun onNoConnection(
        request: APWSRequest,
        cacheContent: String,
        cacheTimestamp: Long
    ) =
        onError(IllegalStateException("onNoConnection($request, $cacheContent, $cacheTimestamp)"))

    override fun onCancel() =
        onError(CancellationException("onCancel()"))

    fun onError(error: Throwable) {
        if (!emitter.isDisposed) {
            emitter.onError(error)
        }
    }
}
