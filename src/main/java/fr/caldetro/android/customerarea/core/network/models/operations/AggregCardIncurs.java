/*
 * Holds a card charge read from JSON: a date, a debit date and an amount, with the dates kept as
 * strings.
 */
package fr.caldetro.android.customerarea.core.network.models.operations;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.accounts.AggregAmount;

public class AggregCardIncurs
{
    /**
     * Public SimpleDateFormat-style pattern with milliseconds and a numeric zone offset such as
     * +0100; this class does not apply it itself.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    @JsonProperty ("date")
    private String mDate;

    @JsonProperty ("date_prelevement")
    private String mDatePrelevment;

    @JsonProperty("montant")
    private AggregAmount mAmount;

    public String getDate() {
        return mDate;
    }

    public String getDatePrelevment() {
        return mDatePrelevment;
    }

    public AggregAmount getAmount() {
        return mAmount;
    }
}
