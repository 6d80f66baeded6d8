/*
 * Password-change policy levels, looked up by exact case-sensitive name; unknown or null codes
 * give null.
 */
package fr.caldetro.android.customerarea.authentication.presentations.presenters

enum class ChangePwdPolicyEnum {
    OBLIGATION, FORCE, NOT, INCITEMENT;

    companion object {

        fun findValue(code: String?): ChangePwdPolicyEnum? {
            return values().firstOrNull { it.name == code }
        }
    }
}
