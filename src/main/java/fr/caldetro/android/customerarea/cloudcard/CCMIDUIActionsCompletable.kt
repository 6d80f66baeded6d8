/*
 * Adapts the SDK's asynchronous callback interface to an RxJava Completable: success completes the
 * emitter and discards the result, while SDK errors and cancellation become error signals.
 */
package fr.caldetro.android.customerarea.cloudcard

import io.reactivex.CompletableEmitter

import java.util.concurrent.CancellationException

import morpho.ccmid.android.sdk.service.async.CCMIDUIActions
import morpho.ccmid.api.error.exceptions.CcmidException

class CCMIDUIActionsCompletable<T>(private val emitter: CompletableEmitter) : CCMIDUIActions<T> {

    override fun onPreExecute() = Unit

    override fun onSuccess(result: T) = emitter.onComplete()

    override fun onError(error: CcmidException) {
        // When the subscriber has already disposed, tryOnError drops the error instead of sending
        // it to RxJava's global error handler.
        emitter.tryOnError(error)
    }

    override fun onCancelled() {
        emitter.tryOnError(CancellationException())
    }
}
