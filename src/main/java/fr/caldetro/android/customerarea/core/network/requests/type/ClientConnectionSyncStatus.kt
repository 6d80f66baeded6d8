/*
 * Maps connection sync status strings to enum constants, and each constant's rawValue equals its
 * own name.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.EnumValue

enum class ClientConnectionSyncStatus(override val rawValue: String) : EnumValue {
  EN_COURS("EN_COURS"),
  SUCCES("SUCCES"),
  SUCCES_PARTIEL("SUCCES_PARTIEL"),
  ECHEC("ECHEC"),
  FERME("FERME"),
  AUCUN("AUCUN"),
  /**
   * Fallback that safeValueOf returns when no rawValue matches, e.g. "FOO"; matching is exact and
   * case-sensitive.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Returns the status matching [rawValue], or [UNKNOWN__] if none matches.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
