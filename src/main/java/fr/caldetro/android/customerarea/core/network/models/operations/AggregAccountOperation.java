/*
 * Summary of one account operation read from JSON: amount, booking and value dates, label, and
 * flags for whether it is booked and whether details are available. Jackson fills the private
 * fields by annotation; only getters are exposed.
 */
package fr.caldetro.android.customerarea.core.network.models.operations;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.accounts.AggregAmount;

public class AggregAccountOperation 
{
    @JsonProperty ("id")
    private String mId;
    
    @JsonProperty ("montant")
    private AggregAmount mAmount;

    @JsonProperty ("date")
    private String mDate;

    @JsonProperty ("date_valorisation")
    private String mValuationDate;

    @JsonProperty ("libelle")
    private String mLabel;

    /**
     * Both flags are primitive booleans, so a key missing from the JSON leaves them false.
     */
    @JsonProperty ("comptabilise")
    private boolean mRecordedOperation;

    @JsonProperty ("details_disponibles")
    private boolean mDetailsAvailable;

    public boolean isRecordedOperation()
    {
        return mRecordedOperation;
    }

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

    public boolean isDetailsAvailable() {
        return mDetailsAvailable;
    }

}
