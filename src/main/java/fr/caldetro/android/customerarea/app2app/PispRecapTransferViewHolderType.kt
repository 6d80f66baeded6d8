/*
 * Defines the view type constants that the adapter matches in onCreateViewHolder and
 * onBindViewHolder to choose between the plain and the selectable holder.
 */
package fr.caldetro.android.customerarea.app2app

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef(
    PispRecapTransferViewHolderType.TYPE_NORMAL,
    PispRecapTransferViewHolderType.TYPE_SELECTABLE
)
@Retention(AnnotationRetention.RUNTIME)
annotation class PispRecapTransferViewHolderType {

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_SELECTABLE = 1
    }
}
