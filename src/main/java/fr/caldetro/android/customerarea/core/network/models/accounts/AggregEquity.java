package fr.caldetro.android.customerarea.core.network.models.accounts;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Employee savings participation of an aggregated account: its amount.
 */
public class AggregEquity {
    @JsonProperty("montant")
    private Double mAmount;

    public Double getAmount() {
        return mAmount;
    }
}
