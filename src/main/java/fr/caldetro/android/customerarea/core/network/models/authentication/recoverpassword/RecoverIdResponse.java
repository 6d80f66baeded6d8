/*
 * Holds the identifier recovery answer: Jackson maps its idUniqueClient key to one string, on top
 * of what BaseResponseWithError carries.
 */
package fr.caldetro.android.customerarea.core.network.models.authentication.recoverpassword;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

/**
 * Answer of the identifier recovery: the customer's unique identifier, when found.
 */
public class RecoverIdResponse extends BaseResponseWithError {
   /**
    * Field and accessors share one JSON name, so Jackson sees a single property.
    */
   @JsonProperty("idUniqueClient")
   private String idUniqueClient;

   @JsonProperty("idUniqueClient")
   public String getIdUniqueClient() {
      return idUniqueClient;
   }

   @JsonProperty("idUniqueClient")
   public void setIdUniqueClient(String idUniqueClient) {
      this.idUniqueClient = idUniqueClient;
   }
}
