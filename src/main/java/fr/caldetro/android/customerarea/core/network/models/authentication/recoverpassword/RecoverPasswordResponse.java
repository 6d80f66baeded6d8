package fr.caldetro.android.customerarea.core.network.models.authentication.recoverpassword;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

/**
 * Answer of the temporary code request: "KO" when no code could be sent.
 */
public class RecoverPasswordResponse extends BaseResponseWithError {
   @JsonProperty("status")
   private String status;

   @JsonProperty("status")
   public String getStatus() {
      return status;
   }

   @JsonProperty("status")
   public void setStatus(String status) {
      this.status = status;
   }
}
