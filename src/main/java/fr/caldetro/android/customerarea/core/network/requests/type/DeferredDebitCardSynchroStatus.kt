package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.EnumValue

/**
 * Statut synchro possible
 */
enum class DeferredDebitCardSynchroStatus(
    override val rawValue: String
) : EnumValue {
  MANUAL(rawValue = "MANUAL"),
  ACTIVE(rawValue = "ACTIVE"),
  ERROR(rawValue = "ERROR"),
  NOT_FOUND(rawValue = "NOT_FOUND"),
  CLOSED(rawValue = "CLOSED"),
  SUSPENDED(rawValue = "SUSPENDED"),
  PENDING_CONSENT(rawValue = "PENDING_CONSENT"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  /**
   * Matching is exact and case-sensitive, so "active" maps to UNKNOWN__. Unlike valueOf, an
   * unlisted value never throws.
   */
  companion object {
    /**
     * Safely create an enum value from its raw value.
     * If no such enum exists, the [UNKNOWN__] value is used.
     */
    fun safeValueOf(rawValue: String): DeferredDebitCardSynchroStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
