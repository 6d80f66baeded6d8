/*
 * Jackson model for one aggregated account. Each private field is bound to a JSON key by
 * @JsonProperty, so Jackson fills it directly and reading needs no setters. Nested objects carry
 * the account identifier, activity, product, owner and equity, and the balances arrive as a map
 * keyed by string. Only the account family and the synchronisation status have setters, so only
 * those two can change after parsing.
 */
package fr.caldetro.android.customerarea.core.network.models.accounts;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroAccountStatusEnum;

import java.util.Map;

public class AggregAccount {
    @JsonProperty("id")             private String                      mId; //NOSONAR

    @JsonProperty("statut_synchro") private AggregSynchroAccountStatusEnum mStatusSynchro;
    @JsonProperty("code_regroupement") private AggregAccountFamily mAccountFamily;
    @JsonProperty("id_compte")      private AggregAccountId             mAccountId;
    @JsonProperty("activite")       private AggregActivity              mActivity;
    @JsonProperty("produit")        private AggregProduct               mProduct;
    @JsonProperty("titulaire")      private AggregOwner                 mOwner;
    @JsonProperty("participation")  private AggregEquity                mEquity;
    @JsonProperty("code_banque")    private String                      mBankId;
    @JsonProperty("id_groupe")      private String                      mGroupeId;
    /**
     * Primitive, so a missing "top_paylib" key leaves it false, and getHasPaylib boxes it into a
     * Boolean that is never null.
     */
    @JsonProperty("top_paylib")     private boolean                     mHasPaylib;


    /**
     * Keyed by whatever strings the "soldes" object uses; null when that key is absent.
     */
    @JsonProperty("soldes")         private Map<String, AggregBalance> mBalances;

    public String getId() {
        return mId;
    }

    public AggregSynchroAccountStatusEnum getStatusSynchro() {
        return mStatusSynchro;
    }

    public AggregAccountFamily getAccountFamily() {
        return mAccountFamily;
    }

    public void setAccountFamily(AggregAccountFamily _AccountFamily) {
        this.mAccountFamily = _AccountFamily;
    }

    public AggregAccountId getAccountId() {
        return mAccountId;
    }

    public AggregActivity getActivity() {
        return mActivity;
    }

    public AggregProduct getProduct() {
        return mProduct;
    }

    public AggregOwner getOwner() {
        return mOwner;
    }

    public AggregEquity getEquity() {
        return mEquity;
    }

    public Map<String, AggregBalance> getBalances() {
        return mBalances;
    }

    public String getBankId() {
        return mBankId;
    }

    public String getGroupeId() {
        return mGroupeId;
    }

    public Boolean getHasPaylib() {
        return mHasPaylib;
    }

    /**
     * Replaces the value parsed from "statut_synchro", and every later getStatusSynchro call
     * returns the new value.
     */
    public void setStatusSynchro(AggregSynchroAccountStatusEnum statusSynchro) {
        this.mStatusSynchro = statusSynchro;
    }
}
