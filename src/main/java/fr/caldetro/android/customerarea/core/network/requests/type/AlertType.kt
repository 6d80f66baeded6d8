/*
 * Enum of alert threshold kinds exchanged as GraphQL strings.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.EnumValue

enum class AlertType(override val rawValue: String) : EnumValue {
    LOWTHRESHOLD(rawValue = "LOWTHRESHOLD"),
    HIGHTHRESHOLD(rawValue = "HIGHTHRESHOLD"),
    /**
     * UNKNOWN is an ordinary constant matched by its own string, separate from UNKNOWN__, the
     * fallback that safeValueOf returns for unrecognised strings.
     */
    UNKNOWN(rawValue = "UNKNOWN"),
    UNKNOWN__(rawValue = "UNKNOWN__");
    companion object {
        fun safeValueOf(rawValue: String): fr.caldetro.android.customerarea.core.network.requests.type.AlertType {
            for (e in values()) {
                if (e.rawValue == rawValue) return e
            }
            return UNKNOWN__
        }
    }
}
