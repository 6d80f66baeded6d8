/*
 * Holds the record of an executed IBAN creation: two date strings left unparsed, the created
 * NewIban, an operation reference and a result flag. Only Jackson fills it, and it is not
 * Parcelable, so it cannot go into a Parcel.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers.iban;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * @brief NewIbanExecuteCreation class
 */
public class NewIbanExecuteCreation {

    @JsonProperty("dateHeure")
    private String mDateHour;

    @JsonProperty("dateEffet")
    private String mEffectiveDate;

    @JsonProperty("newIban")
    private NewIban mNewIban;

    @JsonProperty("refOperation")
    private String mRefOperation;

    @JsonProperty("result")
    private boolean mResult;

    /**
     * Returns the primitive result flag, which is false when the result key was absent from the
     * JSON.
     */
    public boolean isOK() {
        return mResult;
    }

    public String getRefOperation() {
        return mRefOperation;
    }

    public String getDateHour() {
        return mDateHour;
    }

    public String getEffectiveDate() {
        return mEffectiveDate;
    }

    public NewIban getNewIban() {
        return mNewIban;
    }

}
