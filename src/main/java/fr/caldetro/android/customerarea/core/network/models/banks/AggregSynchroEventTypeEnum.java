/*
 * Maps event type strings to six named constants plus UNTREATED. fromValue looks for an exact,
 * case-sensitive match on each wire string. It returns UNTREATED for null or anything
 * unrecognized, such as "synchro_globale_succes" in lower case. toValue and toString both return
 * the wire string, so JSON and string concatenation show it rather than the constant name.
 */
package fr.caldetro.android.customerarea.core.network.models.banks;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum AggregSynchroEventTypeEnum {
   GLOBAL_SYNCHRO_SUCCESS("SYNCHRO_GLOBALE_SUCCES"),
   GLOBAL_SYNCHRO_FAIL("SYNCHRO_GLOBALE_ECHEC"),
   GLOBAL_SYNCHRO_FAIL_ID("SYNCHRO_GLOBALE_IDENTIFICATION_DEMANDEE"),
   ACCOUNTS_SYNCHRO_SUCCESS("LISTE_DES_COMPTES_SUCCES"),
   ACCOUNTS_SYNCHRO_FAIL("LISTE_DES_COMPTES_ECHEC"),
   ACCOUNTS_SYNCHRO_FAIL_ID("LISTE_DES_COMPTES_IDENTIFICATION_DEMANDEE"),
   UNTREATED("UNTREATED");

   private String type;

   AggregSynchroEventTypeEnum(String type) {
      this.type = type;
   }

   @JsonCreator
   public static AggregSynchroEventTypeEnum fromValue(String type) {
      for (AggregSynchroEventTypeEnum syncEventType : values()) {
         if (syncEventType.type.equals(type)) {
            return syncEventType;
         }
      }
      return UNTREATED;
   }

   @Override
   public String toString() {
      return this.type;
   }

   @JsonValue
   public String toValue() {
      return this.type;
   }
}
