package fr.caldetro.android.customerarea.models.transfers

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class TransferViewPendingRequestDetailsType {

    /**
     * Source-only retention, so it has no runtime effect; the constants below are distinct
     * view-type Ints.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type

    companion object {
        /**
         * View type for an authorized ceiling
         */
        const val AUTHORIZED_CEILING = 1

        /**
         * View type for the authorized countries title
         */
        const val AUTHORIZED_COUNTRIES_TITLE = 2

        /**
         * View type for an authorized countries list
         */
        const val AUTHORIZED_COUNTRIES_LIST = 3
    }
}
