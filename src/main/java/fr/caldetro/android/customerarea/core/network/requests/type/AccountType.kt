/*
 * Enum of GraphQL account types; Apollo exchanges each constant as its rawValue string.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.EnumValue

enum class AccountType(override val rawValue: String) : EnumValue {
    CURRENT(rawValue = "CURRENT"),
    SAVING(rawValue = "SAVING"),
    LIFE(rawValue = "LIFE"),
    UNKNOWN__(rawValue = "UNKNOWN__");
    companion object {
        /**
         * Exact, case-sensitive match, so any other string, such as "saving", falls back to
         * UNKNOWN__ instead of throwing.
         */
        fun safeValueOf(rawValue: String): fr.caldetro.android.customerarea.core.network.requests.type.AccountType {
            for (e in values()) {
                if (e.rawValue == rawValue) return e
            }
            return UNKNOWN__
        }
    }
}
