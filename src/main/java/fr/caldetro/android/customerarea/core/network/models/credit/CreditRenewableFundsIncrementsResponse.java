/*
 * Response for renewable credit fund increments, extending BaseResponseWithError with amount rules
 * held as strings and a nested target credit amount. The used and available amounts are not stored
 * here; they are read through the nested creditCible object.
 */
package fr.caldetro.android.customerarea.core.network.models.credit;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

public class CreditRenewableFundsIncrementsResponse extends BaseResponseWithError {

    @JsonProperty("montantMultiple")
    private String mUseAmountMultiple;

    @JsonProperty("multiple")
    private String mReFundAmountMultiple;

    @JsonProperty("montantMinimum")
    private String mAmountMinimum;

    @JsonProperty("creditCible")
    private CreditAmount mAmount;

    public CreditRenewableFundsIncrementsResponse() {
        super();
    }

    public String getAmountMinimum() {
        return mAmountMinimum;
    }

    public String getUseAmountMultiple() {
        return mUseAmountMultiple;
    }

    public String getReFundAmountMultiple() {
        return mReFundAmountMultiple;
    }

    /**
     * Returns null instead of throwing when creditCible was absent, so both amount getters can be
     * called on a partial response without first checking the nested object.
     */
    public String getAmountUsed() {
        return mAmount != null ? mAmount.getUsedAmount() : null;
    }

    public String getAmountAvailable() {
        return mAmount != null ? mAmount.getAmountAvailable() : null;
    }

    /**
     * Parameter names differ from the field names, but each setter writes only its own field.
     */
    public void setAmountMinimum(String seuilMontantNominal) {
        this.mAmountMinimum = seuilMontantNominal;
    }

    public void setUseAmountMultiple(String montantMultiple) {
        this.mUseAmountMultiple = montantMultiple;
    }

    public void setReFundAmountMultiple(String montantMultipleRefixe) {
        this.mReFundAmountMultiple = montantMultipleRefixe;
    }

    public void setAmount(CreditAmount amount) {
        this.mAmount = amount;
    }
}
