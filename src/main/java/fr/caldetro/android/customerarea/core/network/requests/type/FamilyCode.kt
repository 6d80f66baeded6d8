/*
 * Maps raw family code strings to enum constants, and any unrecognized string falls back to
 * UNKNOWN__ instead of throwing.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.EnumValue

enum class FamilyCode(override val rawValue: String) : EnumValue {
    CC("CC"),
    CD("CD"),
    CE("CE"),
    AV("AV"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): FamilyCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
