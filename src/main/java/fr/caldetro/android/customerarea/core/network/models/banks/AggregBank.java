/*
 * Describes a bank read from JSON: its id, nom, nom_filiale and a list of mode_authentification
 * entries. The credentials map is not read from JSON. It is built from those modes, keyed by each
 * mode's type and holding that mode's getParametresIdentification list, and every getCredentials
 * or hasCredentials call rebuilds it.
 */
package fr.caldetro.android.customerarea.core.network.models.banks;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AggregBank {
   @JsonProperty("id")
   private String mId;
   @JsonProperty("nom")
   private String mLabel;
   @JsonProperty("nom_filiale")
   private String mLabelSubsidiary;
   @JsonProperty("mode_authentification")
   private List<AggregModeAuthentification> mAuthenticationModes;
   /**
    * Reset on each getCredentials or hasCredentials call, so a map stored through setCredentials
    * is replaced the next time either one runs.
    */
   private Map<String, List<AggregCredential>> mCredentials = null;

   public String getId() {
      return mId;
   }

   public void setId(String id) {
      mId = id;
   }

   public String getLabel() {
      return mLabel;
   }

   public void setLabel(String label) {
      mLabel = label;
   }

   public String getLabelSubsidiary() {
      return mLabelSubsidiary;
   }

   public void setLabelSubsidiary(String labelSubsidiary) {
      mLabelSubsidiary = labelSubsidiary;
   }

   public List<AggregModeAuthentification> getAuthenticationModes() {
      return mAuthenticationModes;
   }

   public void setAuthenticationModes(List<AggregModeAuthentification> authenticationModes) {
      mAuthenticationModes = authenticationModes;
   }

   public Map<String, List<AggregCredential>> getCredentials() {
      mCredentials = addAllCredentials();
      return mCredentials;
   }

   public void setCredentials(Map<String, List<AggregCredential>> credentials) {
      mCredentials = credentials;
   }

   public boolean hasCredentials() {
      return !addAllCredentials().isEmpty();
   }

   @NonNull
   private Map<String, List<AggregCredential>> addAllCredentials() {
      mCredentials = new HashMap<>();
      if (null != mAuthenticationModes) {
         for (AggregModeAuthentification modeAuthentification : mAuthenticationModes) {
            if (!TextUtils.isEmpty(modeAuthentification.getType()) && modeAuthentification.getParametresIdentification() != null) {
               mCredentials.put(modeAuthentification.getType(), modeAuthentification.getParametresIdentification());
            }
         }
      }
      return mCredentials;
   }
}
