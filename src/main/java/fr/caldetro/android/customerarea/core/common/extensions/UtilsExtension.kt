package fr.caldetro.android.customerarea.core.common.extensions

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes

/**
 * Alternative of kotlin's "let" which handles multiple let at once and execute code only if all params are nonNull
 * @param T1 any not null object
 * @param T2 any not null object
 * @return "block" return type
 */
fun <T1 : Any, T2 : Any, R : Any> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? {
    // The block may itself return null, so a null result does not prove that an argument was null.
    return if (p1 != null && p2 != null) block(p1, p2) else null
}

/**
 * Alternative of kotlin's "let" which handles multiple let at once and execute code only if all params are nonNull
 * @param T1 any not null object
 * @param T2 any not null object
 * @param T3 any not null object
 * @return "block" return type
 */
fun <T1 : Any, T2 : Any, T3 : Any, R : Any> safeLet(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3) -> R?): R? {
    return if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null
}

/**
 * Alternative of kotlin's "let" which handles multiple let at once and execute code only if all params are nonNull
 * @param T1 any not null object
 * @param T2 any not null object
 * @param T3 any not null object
 * @param T4 any not null object
 * @return "block" return type
 */
fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> safeLet(p1: T1?, p2: T2?, p3: T3?, p4: T4?, block: (T1, T2, T3, T4) -> R?): R? {
    return if (p1 != null && p2 != null && p3 != null && p4 != null) block(p1, p2, p3, p4) else null
}

/**
 * "let" implementation only on a not blank string receiver
 * @param R object returned by block lambda
 * @return block execution result or null if receiver is blank
 */
inline fun <R:Any> String.letAndNotEmpty(block: (String) -> R?): R? {
    // This tests isBlank, so a whitespace-only string such as "  " also skips the block and
    // returns null.
    return if (this.isBlank()) null else block(this)
}

/**
 * Allows to know whether two list contain the same elements or not
 * @param collection other collection to be compared with
 * @return boolean value telling whether collection has same elements or not (null if no collection to compare with)
 */
fun <T> Collection<T>.sameContentWith(collection: Collection<T>?): Boolean? {
    // Size plus containsAll ignores how often an element repeats, so [a, a, b] compared with [a,
    // b, b] gives true.
    return collection?.let { other ->
        this.size == other.size && this.containsAll(other)
    }
}

/**
 * The view is looked up on first access and then cached, including a null result when no view has
 * this id.
 */
inline fun <reified T : View> Activity.bind(@IdRes res: Int): Lazy<T?>
 = lazy { findViewById<T?>(res) }

inline fun <reified T : View> View.bind(@IdRes res: Int): Lazy<T?>
 = lazy { findViewById<T?>(res) }
