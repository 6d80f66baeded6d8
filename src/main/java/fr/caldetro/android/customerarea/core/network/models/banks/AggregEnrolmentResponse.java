/*
 * Reads topEnrolement and answers three checks from it: "O" means enrolled, "N" means not
 * enrolled, and null or empty means unknown. Any other string, such as "X", makes all three return
 * false.
 */
package fr.caldetro.android.customerarea.core.network.models.banks;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AggregEnrolmentResponse {
   @JsonProperty("topEnrolement")
   private String topEnrolement;

   public AggregEnrolmentResponse() {
      topEnrolement = null;
   }

   public AggregEnrolmentResponse(boolean isEnrolled) {
      topEnrolement = isEnrolled ? "O" : "N";
   }

   public boolean isEnrolled() {
      return "O".equals(topEnrolement);
   }

   public boolean isNotEnrolled() {
      return "N".equals(topEnrolement);
   }

   public boolean isUnknown() {
      return TextUtils.isEmpty(topEnrolement);
   }
}
