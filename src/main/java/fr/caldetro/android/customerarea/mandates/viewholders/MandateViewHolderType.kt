/*
 * Lists the allowed mandate row view types as a runtime-retained IntDef.
 */
package fr.caldetro.android.customerarea.mandates.viewholders

import androidx.annotation.IntDef

@Retention(AnnotationRetention.RUNTIME)
@IntDef(
    MandateViewHolderType.TYPE_OPERATION,
    MandateViewHolderType.TYPE_OPERATION_EMPTY,
    MandateViewHolderType.TYPE_ACCOUNT,
    MandateViewHolderType.TYPE_NO_OPERATION,
    MandateViewHolderType.TYPE_LOADER
)
@Suppress("ANNOTATION_ANNOTATION_TARGET")
annotation class MandateViewHolderType {

    companion object {
        const val TYPE_ACCOUNT = 2

        const val TYPE_LOADER = 4

        const val TYPE_NO_OPERATION = 3

        const val TYPE_OPERATION = 0

        const val TYPE_OPERATION_EMPTY = 1

        /**
         * Only ever returns TYPE_OPERATION_EMPTY for a null or empty definer and TYPE_OPERATION
         * otherwise; the other three constants must be chosen elsewhere.
         */
        @MandateViewHolderType
        fun getType(definer: String?): Int {
            return when {
                definer.isNullOrEmpty() -> TYPE_OPERATION_EMPTY
                else -> TYPE_OPERATION
            }
        }
    }
}
