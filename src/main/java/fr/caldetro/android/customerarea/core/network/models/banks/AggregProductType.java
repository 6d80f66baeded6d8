/*
 * Maps product type codes to constants. fromValue uses an exact, case-sensitive match and returns
 * UNKNOWN for null or an unrecognized code, and toValue writes the code back. Each constant also
 * carries a sorted index, from 2 for DEPOSIT to 6 for UNKNOWN; only the code goes into JSON.
 */
package fr.caldetro.android.customerarea.core.network.models.banks;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum AggregProductType {
   DEPOSIT("COMPTE_DEPOT", 2),
   SAVING("COMPTE_EPARGNE", 3),
   CREDIT("CREDIT", 4),
   CARD("CARTE", 5),
   UNKNOWN("UNKNOWN", 6);

   private String mCode;
   private int mSortedIndex;

   AggregProductType(String code, int sortedIndex) {
      this.mCode = code;
      this.mSortedIndex = sortedIndex;
   }

   @JsonCreator
   public static AggregProductType fromValue(String type) {
      for (AggregProductType aggregProductType : values()) {
         if (aggregProductType.mCode.equals(type)) {
            return aggregProductType;
         }
      }
      return UNKNOWN;
   }

   public String getCode() {
      return mCode;
   }

   public int getSortedIndex() {
      return mSortedIndex;
   }

   @JsonValue
   public String toValue() {
      return mCode;
   }
}
