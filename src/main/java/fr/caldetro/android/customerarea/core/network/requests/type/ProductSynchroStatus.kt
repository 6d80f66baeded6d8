/*
 * Maps product synchronization states to the raw strings used in requests and responses, with a
 * fallback constant for strings not listed here.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.EnumValue

enum class ProductSynchroStatus(
  override val rawValue: String
) : EnumValue {
  MANUAL("MANUAL"),
  ACTIVE("ACTIVE"),
  ERROR("ERROR"),
  NOT_FOUND("NOT_FOUND"),
  CLOSED("CLOSED"),
  SUSPENDED("SUSPENDED"),
  PENDING_CONSENT("PENDING_CONSENT"),
  /**
   * Fallback constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matches on rawValue and returns UNKNOWN__ for any unlisted string instead of throwing the
     * way valueOf would.
     */
    fun safeValueOf(rawValue: String): ProductSynchroStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
