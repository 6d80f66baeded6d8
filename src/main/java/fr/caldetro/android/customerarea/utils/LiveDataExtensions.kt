package fr.caldetro.android.customerarea.utils

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sets the value on the main thread, whatever thread the coroutine runs on.
 */
suspend fun <T> MutableLiveData<T>.emit(value: T) {
    withContext(Dispatchers.Main.immediate) {
        this@emit.value = value
    }
}
