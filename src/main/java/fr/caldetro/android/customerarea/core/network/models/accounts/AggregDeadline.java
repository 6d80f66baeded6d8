/*
 * Jackson model that pairs an amount with a date, which is kept as the raw JSON string and not
 * parsed.
 */
package fr.caldetro.android.customerarea.core.network.models.accounts;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AggregDeadline {
    @JsonProperty("montant")
    private AggregAmount mAmount;
    @JsonProperty("date")
    private String mDate;

    public AggregAmount getAmount() {
        return mAmount;
    }

    public String getDate() {
        return mDate;
    }
}
