package fr.caldetro.android.customerarea.strongauth.presentations

/**
 * Error codes of the strong-authentication services that the screens compare by name.
 */
enum class AuthErrorCode {
    /** Strong authentication is disabled for the customer. */
    FCT_AF_DISABLED,

    /** A parameter of the request is missing. */
    FCT_PARAMETERS_MISSING,

    /** The customer is not known by the strong-authentication service. */
    FCT_USER_UNKNOWN
}
