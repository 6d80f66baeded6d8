/*
 * Wraps a renewable credit detail answer: a flag, a situation date and the CreditDetailRenewable
 * itself, on top of what BaseResponseWithError carries. isResponseAvailable combines the flag and
 * the detail into one check.
 */
package fr.caldetro.android.customerarea.core.network.models.credit;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

public class CreditDetailRenewableResponse extends BaseResponseWithError {
    @JsonProperty("noCP")
    private boolean mNoCP;
    @JsonProperty("dtListeCreditRenouvelable")
    private String mSituationDate;
    @JsonProperty("creditCible")
    private CreditDetailRenewable mCreditDetailRenewable;

    /**
     * No-argument constructor that Jackson uses to build the object before setting its fields.
     */
    public CreditDetailRenewableResponse() {

    }

    /**
     * Leaves the situation date null.
     */
    public CreditDetailRenewableResponse(boolean noCP, CreditDetailRenewable creditDetailRenewable) {
        this.mNoCP = noCP;
        this.mCreditDetailRenewable = creditDetailRenewable;
    }

    /**
     * True only when "noCP" is false and a detail is present; for example, noCP set to true with a
     * detail present still gives false.
     */
    public boolean isResponseAvailable() {
        return !mNoCP && mCreditDetailRenewable != null;
    }

    public CreditDetailRenewable getCreditDetailRenewable() {
        return mCreditDetailRenewable;
    }

    public void setCreditDetailRenewable(CreditDetailRenewable creditDetailRenewable) {
        this.mCreditDetailRenewable = creditDetailRenewable;
    }

    public String getSituationDate() {
        return mSituationDate;
    }

    public void setSituationDate(String situationDate) {
        this.mSituationDate = situationDate;
    }
}
