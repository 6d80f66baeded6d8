package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.EnumValue

enum class Currency(
  override val rawValue: String
) : EnumValue {
  EUR("EUR"),
  USD("USD"),
  UNKNOWN("UNKNOWN"),
  /**
   * Fallback for raw values this client does not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The match is case-sensitive, and any unrecognised value becomes UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): Currency = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
