/*
 * Read-only Jackson model of an aggregated card. It holds identifiers, the holder, the connection,
 * the product, the sync status, two flags, validity, a contract number and a map of incurs entries
 * keyed by string. Jackson fills the fields through annotations, because only getters exist.
 */
package fr.caldetro.android.customerarea.core.network.models.accounts;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroAccountStatusEnum;
import fr.caldetro.android.customerarea.core.network.models.operations.AggregCardIncurs;

import java.util.Map;

public class AggregDeferredCard {
    public static final String CUMUL = "CUMUL";
    @JsonProperty("id")
    private String mId;
    /**
     * Unlike in AggregCredit, id_compte is read here as a plain string and not as an
     * AggregAccountId object.
     */
    @JsonProperty("id_compte")
    private String mAccount;
    @JsonProperty("porteur")
    private AggregOwner mOwner;
    @JsonProperty("connexion")
    private AggregConnection mConnection;
    @JsonProperty("produit")
    private AggregProduct mProduct;
    @JsonProperty("statut_synchro")
    private AggregSynchroAccountStatusEnum mStatusSynchro;
    @JsonProperty("debitable")
    private boolean mDebitable;
    @JsonProperty("creditable")
    private boolean mCreditable;
    /**
     * Validity is kept as raw text, with no date parsing.
     */
    @JsonProperty("validite")
    private String mValidity;
    @JsonProperty("numhrscrt")
    private String mContractNumber;
    /**
     * Map from string keys to incurs entries; it is null when encours is missing.
     */
    @JsonProperty("encours")
    private Map<String, AggregCardIncurs> mIncurs;

    public String getId() {
        return mId;
    }

    public String getAccount() {
        return mAccount;
    }

    public AggregConnection getConnection() {
        return mConnection;
    }

    public AggregProduct getProduct() {
        return mProduct;
    }

    public AggregSynchroAccountStatusEnum getStatusSynchro() {
        return mStatusSynchro;
    }

    public boolean isCreditable() {
        return mCreditable;
    }

    public boolean isDebitable() {
        return mDebitable;
    }

    public String getValidity() {
        return mValidity;
    }

    public AggregOwner getOwner() {
        return mOwner;
    }

    public String getContractNumber() {
        return mContractNumber;
    }

    public Map<String, AggregCardIncurs> getIncurs() {
        return mIncurs;
    }
}
