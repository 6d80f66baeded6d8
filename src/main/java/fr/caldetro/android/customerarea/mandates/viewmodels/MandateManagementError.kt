/*
 * Maps error codes from mandate operations onto fixed constants. Each constant carries the raw
 * code string it is looked up by.
 */
package fr.caldetro.android.customerarea.mandates.viewmodels

enum class MandateManagementError(val code: String) {
    CREDENTIALS_BLOCKED("CREDENTIALS_BLOCKED"),
    BAD_CREDENTIALS_AND_TEMPORARY_BLOCKING("BAD_CREDENTIALS_AND_TEMPORARY_BLOCKING"),
    BAD_CREDENTIALS("BAD_CREDENTIALS"),
    /**
     * Suspension and rejection errors use codes that differ from their constant names, while the
     * credential errors reuse their names as codes.
     */
    SUSPEND_MANDATE_NON_AUTHORIZED("FF01_MDT_SUSP_02"),
    SUSPEND_MANDATE_IN_PROGRESS("FF01_MDT_SUSP_03"),
    REJECT_TRANSACTION_NON_AUTHORIZED("FF01_SDD_REJT_01"),
    REJECT_TRANSACTION_IN_PROGRESS("FF01_SDD_REJT_02"),
    REJECT_TRANSACTION_TOO_LATE("FF01_SDD_REJT_03");

    /**
     * from returns null for a null or unrecognised code, so callers must handle an unknown error.
     */
    companion object {

        // Matches on the error code first, then falls back to the constant name
        fun from(code: String?): MandateManagementError? =
            values().find { it.code == code } ?: code?.let { values().find { it.name == code } }

    }

}
