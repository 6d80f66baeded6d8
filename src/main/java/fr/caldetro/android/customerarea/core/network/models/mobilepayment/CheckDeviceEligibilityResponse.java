/*
 * Holds the server's eligibility verdict for a device: two approval flags, bioApproved and
 * hceApproved, and an error given as an enum name, a number and a message. Absent booleans read as
 * false and an absent errorValue reads as 0, so a missing field cannot be told apart from a false
 * or zero one.
 */
package fr.caldetro.android.customerarea.core.network.models.mobilepayment;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CheckDeviceEligibilityResponse {

    @JsonProperty("bioApproved")
    private boolean mBioApproved;

    @JsonProperty("hceApproved")
    private boolean mHceApproved;

    /**
     * Kept as a plain string, so any value the server sends is accepted.
     */
    @JsonProperty("errorEnum")
    private String mErrorEnum;

    @JsonProperty("errorValue")
    private int mErrorValue;

    @JsonProperty("message")
    private String mMessage;

    public boolean isBioApproved() {
        return mBioApproved;
    }

    public void setBioApproved(boolean bioApproved) {
        mBioApproved = bioApproved;
    }

    public boolean isHceApproved() {
        return mHceApproved;
    }

    public void setHceApproved(boolean hceApproved) {
        mHceApproved = hceApproved;
    }

    public String getErrorEnum() {
        return mErrorEnum;
    }

    public void setErrorEnum(String errorEnum) {
        mErrorEnum = errorEnum;
    }

    public int getErrorValue() {
        return mErrorValue;
    }

    public void setErrorValue(int errorValue) {
        mErrorValue = errorValue;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }
}
