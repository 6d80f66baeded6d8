/*
 * Pairs each authentication mode with the string code it carries.
 */
package fr.caldetro.android.customerarea.core.common.models.enums

enum class AuthenticationTypeEnum(val type: String) {
    EMBEDDED_AUTHENTICATION_TYPE("EMBEDDED"),
    REDIRECT_AUTHENTICATION_TYPE("REDIRECT")
}
