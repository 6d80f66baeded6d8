/*
 * Enum of product categories exchanged with the GraphQL API, where each constant's rawValue equals
 * its name.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.EnumValue

enum class ChannelProductCategory(override val rawValue: String) : EnumValue {
  COMPTE_DEPOT("COMPTE_DEPOT"),

  COMPTE_EPARGNE("COMPTE_EPARGNE"),

  CREDIT("CREDIT"),

  CARTE("CARTE"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ChannelProductCategory {
      // Scans the constants in declaration order; an empty string or an unlisted category returns
      // UNKNOWN__.
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
