/*
 * Deserialization target for a response carrying identCLA, topPP and a nested localite object read
 * into Locality, in addition to what the BaseResponseWithError parent binds. JSON keys that match
 * none of these go through the any-setter into a map. On serialization the any-getter writes that
 * map's entries back as top-level keys, so extra fields survive a read and a write.
 */
package fr.caldetro.android.customerarea.core.network.models.authentication.recoverpassword;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

import java.util.HashMap;
import java.util.Map;

public class DepartmentsResponse extends BaseResponseWithError {
   /**
    * Typed as Object, so Jackson keeps whatever JSON shape arrives: a string stays a String, an
    * object becomes a Map and an array becomes a List.
    */
   @JsonProperty("identCLA")
   private Object identCLA;
   @JsonProperty("topPP")
   private String topPP;
   @JsonProperty("localite")
   private Locality localite;
   @JsonIgnore
   private Map<String, Object> additionalProperties = new HashMap<String, Object>();

   @JsonProperty("identCLA")
   public Object getIdentCLA() {
      return identCLA;
   }

   @JsonProperty("identCLA")
   public void setIdentCLA(Object identCLA) {
      this.identCLA = identCLA;
   }

   @JsonProperty("topPP")
   public String getTopPP() {
      return topPP;
   }

   @JsonProperty("topPP")
   public void setTopPP(String topPP) {
      this.topPP = topPP;
   }

   @JsonProperty("localite")
   public Locality getLocalite() {
      return localite;
   }

   @JsonProperty("localite")
   public void setLocalite(Locality localite) {
      this.localite = localite;
   }

   @JsonAnyGetter
   public Map<String, Object> getAdditionalProperties() {
      return this.additionalProperties;
   }

   /**
    * Jackson calls this once per unmatched key, so a repeated key replaces the earlier value; the
    * HashMap keeps no key order.
    */
   @JsonAnySetter
   public void setAdditionalProperty(String name, Object value) {
      this.additionalProperties.put(name, value);
   }

}
