package fr.caldetro.android.customerarea.core.network.models.authentication.recoverpassword;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A French department (birth place) offered when the user recovers their identifier: its code
 * and its name.
 */
public class Department {
   @JsonProperty("code")
   private String code;
   @JsonProperty("libelle")
   private String libelle;

   @JsonProperty("code")
   public String getCode() {
      return code;
   }

   @JsonProperty("code")
   public void setCode(String code) {
      this.code = code;
   }

   @JsonProperty("libelle")
   public String getLibelle() {
      return libelle;
   }

   @JsonProperty("libelle")
   public void setLibelle(String libelle) {
      this.libelle = libelle;
   }
}
