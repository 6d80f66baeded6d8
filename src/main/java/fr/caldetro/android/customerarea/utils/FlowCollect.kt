@file:JvmName("FlowCollect")

package fr.caldetro.android.customerarea.utils

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow

/**
 * Same as [Flow.collectWith], with the flow as first argument.
 */
fun <T> collectWith(flow: Flow<T>, owner: LifecycleOwner, action: suspend (T) -> Unit) {
    flow.collectWith(owner, action)
}
