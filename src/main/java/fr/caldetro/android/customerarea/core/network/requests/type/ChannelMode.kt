/*
 * Enum of channel modes exchanged with the GraphQL API, keyed by their raw wire strings.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.EnumValue

enum class ChannelMode(override val rawValue: String) : EnumValue {
  EMBEDDED("EMBEDDED"),

  REDIRECT("REDIRECT"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ChannelMode {
      // An unmatched raw value such as "embedded" falls back to UNKNOWN__ instead of throwing as
      // valueOf would.
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
