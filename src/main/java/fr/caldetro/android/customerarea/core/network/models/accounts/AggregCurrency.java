/*
 * Jackson model of a currency with a code string and two integers. decdevitn is the decimal count
 * that AggregAmount.computeAmount uses to scale raw values.
 */
package fr.caldetro.android.customerarea.core.network.models.accounts;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AggregCurrency {

    @JsonProperty("coddevitn")
    private String mCoddevitn;
    @JsonProperty("ninterdevi")
    private int mNinterdevi;
    /**
     * Defaults to 0 when absent, in which case computeAmount returns the raw value unchanged.
     */
    @JsonProperty("decdevitn")
    private int mDecdevitn;

    public String getCoddevitn() {
        return mCoddevitn;
    }

    public void setCoddevitn(String coddevitn) {
        this.mCoddevitn = coddevitn;
    }

    public int getNinterdevi() {
        return mNinterdevi;
    }

    public void setNinterdevi(int ninterdevi) {
        this.mNinterdevi = ninterdevi;
    }

    public int getDecdevitn() {
        return mDecdevitn;
    }

    public void setDecdevitn(int decdevitn) {
        this.mDecdevitn = decdevitn;
    }
}
