/*
 * Turns the callbacks of an APWS request into one RxJava Single result. A response is cast to T
 * and emitted as success. HTTP errors, lost connectivity and cancellation each become an exception
 * that is emitted as the error. Nothing is emitted once the subscriber has disposed.
 */
package fr.caldetro.android.customerarea.core.network.requests.milerix

import com.milerix.manager.ws.APWSRequest
import com.milerix.manager.ws.OnAPWSCallListener
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.exceptions.NoInternetConnectionException
import io.reactivex.SingleEmitter

class OnAPWSCallListenerSingle<T : Any>(private val emitter: SingleEmitter<T>) : OnAPWSCallListener() {

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(request: APWSRequest, response: Any) {
        if (!emitter.isDisposed) {
            // The cast is unchecked because of erasure, so a response of the wrong type fails only
            // later, with a ClassCastException where the value is used as T.
            emitter.onSuccess(response as T)
        }
    }

    override fun onError(request: APWSRequest, httpCode: Int, responseContent: String) {
        onError(GeneralErrorException())
    }

    override fun onNoConnection(request: APWSRequest, cacheContent: String, cacheTimestamp: Long) {
        // The cache content and timestamp are not used, so subscribers only see
        // NoInternetConnectionException.
        onError(NoInternetConnectionException())
    }

    override fun onCancel() {
        onError(GeneralErrorException())
    }

    private fun onError(error: Throwable) {
        if (!emitter.isDisposed) {
            emitter.onError(error)
        }
    }

}
