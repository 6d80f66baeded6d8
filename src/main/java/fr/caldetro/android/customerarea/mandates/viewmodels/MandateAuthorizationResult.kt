/*
 * Carries the outcome of a mandate authorization read from a result Intent.
 */
package fr.caldetro.android.customerarea.mandates.viewmodels

import android.content.Intent

data class MandateAuthorizationResult(
        val isSuccess: Boolean,
        val returnCode: String?,
        val returnDetails: String?
) {
    companion object {
        /**
         * A missing success extra reads as false, and missing code or detail extras as null.
         */
        fun build(data: Intent): MandateAuthorizationResult {
            return MandateAuthorizationResult(
                    data.getBooleanExtra("IS_SUCCESS_KEY", false),
                    data.getStringExtra("RESULT_CODE_KEY"),
                    data.getStringExtra("RESULT_DETAIL_KEY")
            )
        }
    }
}
