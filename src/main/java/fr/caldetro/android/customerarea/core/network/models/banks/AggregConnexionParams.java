/*
 * JSON model naming a bank by id_banque, with the canaux channel list and two flags, auto_sync and
 * consentement_par_compte. The no-argument constructor leaves both flags false and the other
 * fields null, to be filled by Jackson or the setters. The two-argument constructor sets auto_sync
 * to true and consentement_par_compte to false.
 */
package fr.caldetro.android.customerarea.core.network.models.banks;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class AggregConnexionParams {
   @JsonProperty("id_banque")
   private String mBankId;
   /**
    * Primitive booleans, so a key missing from JSON reads as false and neither flag can ever hold
    * null.
    */
   @JsonProperty("auto_sync")
   private boolean mAutoSync;
   @JsonProperty("consentement_par_compte")
   private boolean mConsentementParCompte;
   @JsonProperty("canaux")
   private List<AggregCanaux> mCanaux;

   public AggregConnexionParams() {
   }

   public AggregConnexionParams(String bankId, List<AggregCanaux> canaux) {
      this.mBankId = bankId;
      this.mCanaux = canaux;
      this.mAutoSync = true;
      this.mConsentementParCompte = false;
   }

   public String getBankId() {
      return mBankId;
   }

   public void setBankId(String bankId) {
      this.mBankId = bankId;
   }

   public boolean isAutoSync() {
      return mAutoSync;
   }

   public void setAutoSync(boolean autoSync) {
      this.mAutoSync = autoSync;
   }

   public boolean isConsentementParCompte() {
      return mConsentementParCompte;
   }

   public void setConsentementParCompte(boolean consentementParCompte) {
      this.mConsentementParCompte = consentementParCompte;
   }

   public List<AggregCanaux> getCanaux() {
      return mCanaux;
   }

   public void setCanaux(List<AggregCanaux> canaux) {
      this.mCanaux = canaux;
   }
}
