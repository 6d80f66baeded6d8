/*
 * Binds three string values of a response, under the JSON keys status, numTelFixeMasque and
 * numTelMobileMasque, in addition to whatever the BaseResponseWithError parent binds. The
 * @JsonProperty names on the fields decide which keys fill them, not the Java names. The accessors
 * pass values through unchecked, so a key missing from the JSON leaves its field null.
 */
package fr.caldetro.android.customerarea.core.network.models.authentication.recoverpassword;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

public class ClientDataResponse extends BaseResponseWithError {
   @JsonProperty("status")
   private String mStatus;
   @JsonProperty("numTelFixeMasque")
   private String mTelFixeHidden;
   @JsonProperty("numTelMobileMasque")
   private String mTelMobileHidden;

   public String getStatus() {
      return mStatus;
   }

   public void setStatus(String status) {
      mStatus = status;
   }

   public String getTelFixeHidden() {
      return mTelFixeHidden;
   }

   public void setTelFixeHidden(String telFixeHidden) {
      mTelFixeHidden = telFixeHidden;
   }

   public String getTelMobileHidden() {
      return mTelMobileHidden;
   }

   public void setTelMobileHidden(String telMobileHidden) {
      mTelMobileHidden = telMobileHidden;
   }
}
