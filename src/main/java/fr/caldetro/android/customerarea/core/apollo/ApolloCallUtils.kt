/*
 * Bridges Apollo calls to RxJava and coroutines: toSingle enqueues the call, mapData turns GraphQL
 * errors into exceptions, and the suspend helpers block on the Single and resume with its result.
 */
package fr.caldetro.android.customerarea.core.apollo

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Each subscription enqueues the call through a fresh callback.
 */
fun <T> ApolloCall<T>.toSingle(): Single<Response<T>> {
    return Single.create { emitter -> enqueue(ApolloCallCallbackSingle(emitter)) }
}

/**
 * Fails with [ApolloResponseException] when the response carries errors, otherwise emits its data.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Single<Response<T>>.mapData(): Single<T> {
    // hasErrors is checked first, so a response with any error fails even when it also carries
    // partial data.
    return map<T> { response -> if (response.hasErrors()) throw ApolloResponseException(response) else response.data as T }
}

suspend fun <T> Single<Response<T>>.mapToFlowData(): T = suspendCoroutine { continuation ->
    continuation.resume(mapData().blockingGet())
}

suspend fun <T> Single<T>.mapToFlow(): Flow<T> = suspendCoroutine { continuation ->
    val value = blockingGet()
    continuation.resume(flowOf(value))
}

/**
 * Blocks the current thread on the Single; any failure, including ApolloResponseException, resumes
 * the caller with that exception.
 */
suspend fun <T> Single<Response<T>>.await(): T = suspendCoroutine { continuation ->
    try {
        continuation.resume(mapData().blockingGet())
    } catch (e: Throwable) {
        continuation.resumeWithException(e)
    }
}
