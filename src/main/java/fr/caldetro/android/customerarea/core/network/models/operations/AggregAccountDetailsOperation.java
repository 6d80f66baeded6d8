/*
 * Describes one account operation in detail as read from JSON: amount, booking and value dates,
 * label, extra label lines, type codes, cheque number, notes, origin and two flags. There are no
 * setters, so Jackson fills the private fields through their @JsonProperty annotations; the class
 * only exposes getters.
 */
package fr.caldetro.android.customerarea.core.network.models.operations;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.accounts.AggregAmount;

import java.util.List;

public class AggregAccountDetailsOperation 
{	
    @JsonProperty ("id")
    private String mId;

    @JsonProperty ("montant")
    private AggregAmount mAmount;

    /**
     * Dates stay as the raw JSON strings; nothing here parses them.
     */
    @JsonProperty ("date")
    private String mDate;

    @JsonProperty ("date_valorisation")
    private String mValuationDate;

    /**
     * Null rather than empty when the key is absent from the JSON.
     */
    @JsonProperty ("dllibelcompl")
    private List<String> mExtraLabels;

    @JsonProperty ("dlcnatmvtent")
    private String mOperationType;

    @JsonProperty ("operation")
    private String mOperationLabel;

    @JsonProperty ("numero_cheque")
    private String mCheckNumber;

    @JsonProperty ("notes")
    private String mComment;

    @JsonProperty ("origine")
    private String mOrigin;

    /**
     * This flag and mTopLienFaq are primitive booleans, so a key missing from the JSON leaves them
     * false.
     */
    @JsonProperty ("compatibilise")
    private boolean mRecorded;

    @JsonProperty ("code_nature_mouvement")
    private String mCodeNatureMouvment;

    @JsonProperty("top_lienfaq")
    private boolean mTopLienFaq;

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

    public List<String> getExtraLabels() {
        return mExtraLabels;
    }

    public String getOperationType() {
        return mOperationType;
    }

    public String getOperationLabel() {
        return mOperationLabel;
    }

    public String getCheckNumber() {
        return mCheckNumber;
    }

    public String getComment() {
        return mComment;
    }

    public String getOrigin() {
        return mOrigin;
    }

    public boolean isRecorded() {
        return mRecorded;
    }

    public String getCodeNatureMouvment() {
        return mCodeNatureMouvment;
    }

    public boolean isTopLienFaq() {
        return mTopLienFaq;
    }
}
