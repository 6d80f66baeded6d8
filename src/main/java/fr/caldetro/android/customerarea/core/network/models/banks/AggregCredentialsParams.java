/*
 * Pairs a credential id with a value and an optional chiffrement flag, serialized under the keys
 * id, valeur and chiffrement.
 */
package fr.caldetro.android.customerarea.core.network.models.banks;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * NON_NULL omits null fields. The two-argument constructor leaves the flag null, so its JSON has
 * no chiffrement key at all, whereas false is written explicitly.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AggregCredentialsParams {
   @JsonProperty("id")
   private String mId;
   @JsonProperty("valeur")
   private String mValue;
   @JsonProperty("chiffrement")
   private Boolean mIsCipher;

   public AggregCredentialsParams() {
   }

   public AggregCredentialsParams(String id, String value) {
      this.mId = id;
      this.mValue = value;
   }

   public AggregCredentialsParams(String id, Boolean isCipher, String value) {
      this.mId = id;
      this.mIsCipher = isCipher;
      this.mValue = value;
   }

   public String getId() {
      return mId;
   }

   public void setId(String id) {
      mId = id;
   }

   public String getValue() {
      return mValue;
   }

   public void setValue(String value) {
      mValue = value;
   }

   public Boolean isCipher() {
      return mIsCipher;
   }

   public void setCipher(Boolean cipher) {
      mIsCipher = cipher;
   }
}
