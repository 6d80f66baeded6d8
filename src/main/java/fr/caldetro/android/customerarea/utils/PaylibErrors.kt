/*
 * Maps error code strings to a fixed set of constants. Each constant stores the code it matches,
 * which is the same as its name except for NO_AVAILABLE_OFFER.
 */
package fr.caldetro.android.customerarea.utils

/**
 * List of PayLib errors
 * */
enum class PaylibErrors(val codeName: String) {
    FUNCTIONAL_ERROR("FUNCTIONAL_ERROR"),
    INVALID_OTP("INVALID_OTP"),
    INTERNAL_APPLICATION_SERVER_ERROR("INTERNAL_APPLICATION_SERVER_ERROR"),
    USER_NOT_ENROLLED("USER_NOT_ENROLLED"),
    CLIENT_NOT_ELIGIBLE("CLIENT_NOT_ELIGIBLE"),
    FCT_OTP_EXPIRED("FCT_OTP_EXPIRED"),
    FCT_PARAMETERS_MISSING("FCT_PARAMETERS_MISSING"),
    FCT_TRY_EXCEEDED("FCT_TRY_EXCEEDED"),
    FCT_UID_UNKNOWN("FCT_UID_UNKNOWN"),
    FCT_STATE_INCORRECT("FCT_STATE_INCORRECT"),
    INPROGRESS("INPROGRESS"),
    TIMEOUT("TIMEOUT"),
    LOCKED("LOCKED"),
    CANCELLED("CANCELLED"),
    BLOCKED("BLOCKED"),
    INVALID_TOKEN("INVALID_TOKEN"),
    GENERIC_ERROR("GENERIC_ERROR"),
    FCT_CODE_INCORRECT("FCT_CODE_INCORRECT"),
    NO_AVAILABLE_OFFER("G104");
    
    companion object {
        /**
         * Matches against codeName rather than the constant name, exactly and case-sensitively.
         * For example, "NO_AVAILABLE_OFFER" itself does not match and ends up as FUNCTIONAL_ERROR.
         */
        fun fromString(errorName: String?) : PaylibErrors {
            values().forEach {
                if (it.codeName == errorName) {
                    return it
                }
            }
            // Null, empty or unknown codes all fall back to FUNCTIONAL_ERROR, so callers never
            // receive null.
            return FUNCTIONAL_ERROR
        }
    }
}
