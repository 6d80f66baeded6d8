/*
 * Adapts the SDK's asynchronous callback interface to an RxJava Single: the task's result is
 * emitted on success, and SDK errors or cancellation become error signals.
 */
package fr.caldetro.android.customerarea.cloudcard

import io.reactivex.SingleEmitter

import java.util.concurrent.CancellationException

import morpho.ccmid.android.sdk.service.async.CCMIDUIActions
import morpho.ccmid.api.error.exceptions.CcmidException

/**
 * Specific Single to emit when Async task is done.
 */
class CCMIDUIActionsSingle<T : Any>(private val emitter: SingleEmitter<T>) : CCMIDUIActions<T> {

    override fun onPreExecute() = Unit

    override fun onSuccess(result: T) = emitter.onSuccess(result)

    override fun onError(error: CcmidException) {
        emitter.tryOnError(error)
    }

    override fun onCancelled() {
        // Cancellation carries no SDK exception, so subscribers receive a CancellationException
        // through onError instead.
        emitter.tryOnError(CancellationException())
    }
}
