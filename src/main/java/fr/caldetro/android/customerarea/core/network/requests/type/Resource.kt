/*
 * Maps the server's resource enum strings to Kotlin constants, keeping UNKNOWN__ for unrecognised
 * values.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.EnumValue

enum class Resource(
    override val rawValue: String
) : EnumValue {
  MESSAGE("MESSAGE"),
  MESSAGE_MVS("MESSAGE_MVS"),
  ALERT("ALERT"),
  ALL("ALL"),
  UNKNOWN("UNKNOWN"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * A linear search by raw value; any unmatched string yields UNKNOWN__ instead of throwing as
     * valueOf would.
     */
    fun safeValueOf(rawValue: String): Resource = values().find {
        it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
