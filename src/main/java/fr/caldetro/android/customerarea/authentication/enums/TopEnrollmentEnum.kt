/*
 * Gives each enrollment state a two-letter code in value, and those codes differ from the constant
 * names.
 */
package fr.caldetro.android.customerarea.authentication.enums

enum class TopEnrollmentEnum(val value: String) {
    ENROLLMENT_NOT_AVAILABLE("NA"),
    ENROLLMENT_ELIGIBLE("EE"),
    ENROLLMENT_PROPOSAL("PE"),
    ENROLLMENT_MANDATORY("EO"),
    ENROLLMENT_RETRY("RO"),
    ENROLLMENT_DONE("EN")
}
