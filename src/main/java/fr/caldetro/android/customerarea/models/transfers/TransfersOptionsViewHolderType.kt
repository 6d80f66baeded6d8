package fr.caldetro.android.customerarea.models.transfers

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class TransfersOptionsViewHolderType {

    @Retention(AnnotationRetention.SOURCE)
    annotation class Type

    /**
     * Values are 0, 2 and 4; compare against these constants rather than assuming a contiguous
     * range.
     */
    companion object {
        /**
         * View type when there is no content.
         */
        const val TYPE_NO_CONTENT = 0

        /**
         * View type for an item.
         */
        const val TYPE_ITEM = 2

        /**
         * View type for a pending item.
         */
        const val TYPE_PENDING = 4
    }
}
