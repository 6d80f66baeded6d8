/*
 * Read-only model of one aggregated card operation, filled by Jackson from JSON keys such as
 * "libelle", "montant" and "devise_initiale" through the annotated private fields. The class has
 * getters only, so it exposes whatever deserialization put in each field. Dates, type, location
 * and origin stay as raw strings, while the amount and the initial currency are nested objects.
 */
package fr.caldetro.android.customerarea.core.network.models.operations;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.accounts.AggregAmount;
import fr.caldetro.android.customerarea.core.network.models.accounts.AggregCurrency;

/**
 * Response for aggreg card operations
 */
public class AggregCardOperation {

    @JsonProperty("id")
    private String mId;
    /**
     * Both dates are stored as the raw JSON strings; nothing here parses or checks their format.
     */
    @JsonProperty("date")
    private String mDate;
    @JsonProperty("date_valorisation")
    private String mValuationDate;
    @JsonProperty("libelle")
    private String mLabel;
    @JsonProperty("type")
    private String mOperationType;
    /**
     * The amount is a nested AggregAmount object rather than a number, so its sign and currency
     * follow that type's own fields.
     */
    @JsonProperty("montant")
    private AggregAmount mAmount;
    @JsonProperty("nfcca")
    private String mCodeNFCCA;
    @JsonProperty("localisation")
    private String mLocation;
    @JsonProperty("devise_initiale")
    private AggregCurrency mInitialCurrency;
    @JsonProperty("note")
    private String mComment;
    @JsonProperty("origine")
    private String mOrigin;

    public String getId() {
        return mId;
    }

    public AggregAmount getAmount() {
        return mAmount;
    }

    public String getDate() {
        return mDate;
    }

    public String getValuationDate() {
        return mValuationDate;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getOperationType() {
        return mOperationType;
    }

    public String getCodeNFCCA() {
        return mCodeNFCCA;
    }

    public String getLocation() {
        return mLocation;
    }

    public AggregCurrency getInitialCurrency() {
        return mInitialCurrency;
    }

    public String getComment() {
        return mComment;
    }

    public String getOrigin() {
        return mOrigin;
    }
}
