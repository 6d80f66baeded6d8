/*
 * One aggregation connection parsed from JSON, with its identifier, label, total balance, life
 * insurance list and account list.
 */
package fr.caldetro.android.customerarea.core.network.models.accounts;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.lifeinsurance.AggregLifeInsurance;

import java.util.ArrayList;
import java.util.List;

public class AggregSynthesisConnection {
    @JsonProperty("id")              private String               mId;
    @JsonProperty("libelle")         private String               mLabel;
    @JsonProperty("solde_total")     private AggregAmount         mTotalAmount;
    @JsonProperty("assurances_vie")  private List<AggregLifeInsurance>   mLifeInsurances;
    @JsonProperty("comptes")         private List<AggregAccount>  mAccounts;

    public String getId() {
        return mId;
    }

    public String getLabel() {
        return mLabel;
    }

    public AggregAmount getTotalAmount() {
        return mTotalAmount;
    }

    public List<AggregAccount> getAccounts(){
        // A missing "comptes" key yields a new empty list, so callers can loop without a null
        // check. That list is created fresh on each call, so items added to it are not kept.
        if (mAccounts != null){
            return mAccounts;
        } else {
            return new ArrayList<>();
        }
    }
    /**
     * Unlike getAccounts, this returns null when "assurances_vie" is absent.
     */
    public List<AggregLifeInsurance> getLifeInsurances() {
        return mLifeInsurances;
    }
}
