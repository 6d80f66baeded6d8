package fr.caldetro.android.customerarea.core.network.models.accounts;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An amount of an aggregated product (balance, initial amount, next instalment) and its date.
 */
public class AggregBalance {
    @JsonProperty("montant")
    private Double mAmount;

    @JsonProperty("date")
    private String mDate;

    public Double getAmount() {
        return mAmount;
    }

    public String getDate() {
        return mDate;
    }
}
