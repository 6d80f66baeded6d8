@file:JvmName("LiveDataEmit")

package fr.caldetro.android.customerarea.utils

import androidx.lifecycle.MutableLiveData

/**
 * Same as [MutableLiveData.emit], with the live data as first argument.
 */
suspend fun <T> emit(liveData: MutableLiveData<T>, value: T) {
    liveData.emit(value)
}
