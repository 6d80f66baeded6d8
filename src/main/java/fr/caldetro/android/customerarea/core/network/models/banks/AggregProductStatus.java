/*
 * Maps the statut strings of AggregProduct to constants. fromValue scans for an exact,
 * case-sensitive match on each wire string and returns UNKNOWN for anything else, including null.
 * toValue and toString both return the wire string rather than the constant name, so PRODUCT_NEW
 * prints as NOUVEAU.
 */
package fr.caldetro.android.customerarea.core.network.models.banks;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum AggregProductStatus {
   PRODUCT_PRESENT("PRESENT"),
   PRODUCT_NEW("NOUVEAU"),
   PENDING_CONSENT("CONSENTEMENT_EN_ATTENTE"),
   UNKNOWN("UNKNOWN");

   private String mStatus;

   AggregProductStatus(String status) {
      this.mStatus = status;
   }

   @JsonCreator
   public static AggregProductStatus fromValue(String status) {
      for (AggregProductStatus aggregProductStatus : values()) {
         if (aggregProductStatus.mStatus.equals(status)) {
            return aggregProductStatus;
         }
      }
      return UNKNOWN;
   }

   @Override
   public String toString() {
      return this.mStatus;
   }

   @JsonValue
   public String toValue() {
      return this.mStatus;
   }
}
