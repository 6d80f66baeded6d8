/*
 * Response extending BaseResponseWithError whose credit JSON object is bound to the confirmation
 * model. When that object is missing, getConfirmation returns null, so callers check it before
 * reading its fields.
 */
package fr.caldetro.android.customerarea.core.network.models.credit;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

public class CreditRenewableFundsConfirmationResponse extends BaseResponseWithError {
    @JsonProperty("credit")
    private CreditRenewableFundsConfirmation mConfirmation;

    public CreditRenewableFundsConfirmationResponse() {
        super();
    }

    public CreditRenewableFundsConfirmation getConfirmation() {
        return mConfirmation;
    }

    public void setConfirmation(CreditRenewableFundsConfirmation mConfirmation) {
        this.mConfirmation = mConfirmation;
    }
}
