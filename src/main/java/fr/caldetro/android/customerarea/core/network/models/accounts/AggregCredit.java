/*
 * Read-only Jackson model of an aggregated credit. It holds identifiers, a connection, a sync
 * status, debit and credit flags, a product, a currency, three balance objects and an interest
 * rate. Jackson fills the private fields directly through their annotations, because the class
 * offers getters only.
 */
package fr.caldetro.android.customerarea.core.network.models.accounts;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroAccountStatusEnum;

public class AggregCredit {
    @JsonProperty("id")
    private String mId;
    @JsonProperty("id_compte")
    private AggregAccountId mAccountId;
    @JsonProperty("statut_synchro")
    private AggregSynchroAccountStatusEnum mStatusSynchro;
    @JsonProperty("connexion")
    private AggregConnection mConnexion;
    /**
     * Primitive flags default to false when the JSON omits debitable or creditable.
     */
    @JsonProperty("debitable")
    private boolean mDebitable;
    @JsonProperty("creditable")
    private boolean mCreditable;
    @JsonProperty("produit")
    private AggregProduct mProduct;
    @JsonProperty("devise")
    private AggregCurrency mCurrency;
    @JsonProperty("solde")
    private AggregBalance mBalance;
    @JsonProperty("solde_initial")
    private AggregBalance mInitialBalance;
    @JsonProperty("prochaine_echeance")
    private AggregBalance mNextDeadline;
    /**
     * Boxed Double, so a missing taux_interet stays null instead of becoming 0.
     */
    @JsonProperty("taux_interet")
    private Double mInterestRate;

    public String getId() {
        return mId;
    }

    public AggregConnection getConnexion() {
        return mConnexion;
    }

    /**
     * Unlike the status in AggregConnection, this one has no default and may be null.
     */
    public AggregSynchroAccountStatusEnum getStatusSynchro() {
        return mStatusSynchro;
    }

    public boolean isCreditable() {
        return mCreditable;
    }

    public boolean isDebitable() {
        return mDebitable;
    }

    public AggregAccountId getAccountId() {
        return mAccountId;
    }

    public AggregProduct getProduct() {
        return mProduct;
    }

    public AggregCurrency getCurrency() {
        return mCurrency;
    }

    public AggregBalance getBalance() {
        return mBalance;
    }

    public AggregBalance getInitialBalance() {
        return mInitialBalance;
    }

    public AggregBalance getNextDeadline() {
        return mNextDeadline;
    }

    public Double getInterestRate() {
        return mInterestRate;
    }
}
