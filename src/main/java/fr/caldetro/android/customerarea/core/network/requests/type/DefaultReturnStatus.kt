package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.EnumValue

/** Les différents statut possible de retour d'une fonction */
enum class DefaultReturnStatus(
    override val rawValue: String
) : EnumValue {
  SUCCESS(rawValue = "SUCCESS"),
  ERROR(rawValue = "ERROR"),
  /**
   * Fallback that safeValueOf returns for any raw value not listed here, so an unexpected server
   * status never throws.
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * Safely create an enum value from its raw value.
     * If no such enum exists, the [UNKNOWN__] value is used.
     */
    fun safeValueOf(rawValue: String): DefaultReturnStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
