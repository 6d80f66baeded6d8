package fr.caldetro.android.customerarea.utils

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Map an Observable<List<List<T>>> to Single<List<T>>
 */
fun <T> Observable<List<List<T>>>.toSingle(): Single<List<T>> {
	// Collects every inner list into one result and emits it only when the source completes;
	// errors are forwarded with tryOnError.
	return Single.create<List<T>> { subscriber ->
		val result = ArrayList<T>()
		subscribe({
			for (x in it) {
				result.addAll(x)
			}
		}, { t ->
			subscriber.tryOnError(t)
		}, {
			subscriber.onSuccess(result)
		})
	}
}
