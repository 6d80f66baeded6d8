/*
 * Code-and-label pair bound to code and libelle, used by AggregLifeInsurance for its per_versement
 * field. It has the same shape as AggregInsuranceFamily but is a separate type.
 */
package fr.caldetro.android.customerarea.core.network.models.lifeinsurance;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AggregInsurancePayment {

    @JsonProperty("code")
    private String mCode;
    @JsonProperty("libelle")
    private String mLabel;

    public AggregInsurancePayment() {
        super();
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        this.mCode = code;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

}
