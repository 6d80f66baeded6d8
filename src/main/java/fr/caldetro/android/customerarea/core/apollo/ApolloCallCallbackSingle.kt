/*
 * Adapts Apollo's asynchronous callback to RxJava: a response becomes the Single's success value
 * and a failure becomes its error.
 */
package fr.caldetro.android.customerarea.core.apollo

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import io.reactivex.SingleEmitter

/**
 * Forwards the result of an [ApolloCall] to a [SingleEmitter].
 */
class ApolloCallCallbackSingle<T : Any?> constructor(@JvmField val emitter: SingleEmitter<Response<T>>) : ApolloCall.Callback<T>() {

    override fun onResponse(response: Response<T>) {
        emitter.onSuccess(response)
    }

    /**
     * tryOnError drops the error instead of reporting it globally if the subscriber has already
     * disposed.
     */
    override fun onFailure(e: ApolloException) {
        emitter.tryOnError(e)
    }

}
