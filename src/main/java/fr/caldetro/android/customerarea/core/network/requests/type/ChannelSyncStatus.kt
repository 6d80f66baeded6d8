/*
 * Enum of synchronization statuses exchanged with the GraphQL API: eighteen named outcomes plus a
 * catch-all UNKNOWN__. safeValueOf maps raw server strings onto these constants without failing on
 * values the client does not list.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.EnumValue

enum class ChannelSyncStatus(override val rawValue: String) : EnumValue {
  AUCUN("AUCUN"),

  JAMAIS("JAMAIS"),

  EN_COURS("EN_COURS"),

  SUCCES_PARTIEL("SUCCES_PARTIEL"),

  SUCCES("SUCCES"),

  ECHEC("ECHEC"),

  ECHEC_AUTHENT("ECHEC_AUTHENT"),

  TROP_DE_TENTATIVES("TROP_DE_TENTATIVES"),

  SERVICE_INDISPONIBLE("SERVICE_INDISPONIBLE"),

  MOT_DE_PASSE_A_CHANGER("MOT_DE_PASSE_A_CHANGER"),

  ACTION_UTILISATEUR_REQUISE("ACTION_UTILISATEUR_REQUISE"),

  IDENTIFICATION_DEMANDEE("IDENTIFICATION_DEMANDEE"),

  IDENTIFICATION_EN_TIMEOUT("IDENTIFICATION_EN_TIMEOUT"),

  ECHEC_IDENTIFICATION("ECHEC_IDENTIFICATION"),

  IDENTIFICATION_ANNULEE("IDENTIFICATION_ANNULEE"),

  FERME("FERME"),

  VIDE("VIDE"),

  JETON_EXPIRE("JETON_EXPIRE"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ChannelSyncStatus {
      // Linear search over the nineteen constants. The whole string is compared, so "SUCCES"
      // matches SUCCES only and never SUCCES_PARTIEL.
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
