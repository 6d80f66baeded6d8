/*
 * Enum of channel values exchanged with the GraphQL API, with each constant carrying its raw wire
 * string.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.EnumValue

enum class Channel(override val rawValue: String) : EnumValue {
  MAIL("MAIL"),

  NOTIFICATION("NOTIFICATION"),

  UNKNOWN("UNKNOWN"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): Channel {
      // Matching is exact and case-sensitive, so "mail" or any unlisted string yields UNKNOWN__,
      // never UNKNOWN.
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
