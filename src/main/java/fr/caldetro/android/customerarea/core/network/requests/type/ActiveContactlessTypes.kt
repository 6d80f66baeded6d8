/*
 * Enum of contactless type codes exchanged as GraphQL strings; EMPTY is a declared constant,
 * distinct from the UNKNOWN__ fallback.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.EnumValue

enum class ActiveContactlessTypes(override val rawValue: String) : EnumValue {
    C(rawValue = "C"),
    B(rawValue = "B"),
    E(rawValue = "E"),
    A(rawValue = "A"),
    D(rawValue = "D"),
    EMPTY(rawValue = "EMPTY"),
    UNKNOWN__(rawValue = "UNKNOWN__");
    companion object {
        /**
         * Returns the constant whose rawValue equals the string exactly, so unmatched input such
         * as lowercase "a" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): fr.caldetro.android.customerarea.core.network.requests.type.ActiveContactlessTypes {
            for (e in values()) {
                if (e.rawValue == rawValue) return e
            }
            return UNKNOWN__
        }
    }
}
