/*
 * Adapts Play Services tasks to RxJava: each task's success listener completes or emits the
 * result, and its failure listener errors the stream.
 */
package fr.caldetro.android.customerarea.utils

import com.google.android.gms.tasks.Task
import io.reactivex.Completable
import io.reactivex.Single

fun Task<Void>.toCompletable() = Completable.create { emitter ->
    addOnSuccessListener {
        emitter.onComplete()
    }
    addOnFailureListener {
        // tryOnError drops the error if the subscriber has already disposed.
        emitter.tryOnError(it)
    }
}
fun <TResult : Any> Task<TResult>.toSingle() = Single.create<TResult> { emitter ->
    addOnSuccessListener {
        emitter.onSuccess(it)
    }
    addOnFailureListener {
        emitter.tryOnError(it)
    }
}
