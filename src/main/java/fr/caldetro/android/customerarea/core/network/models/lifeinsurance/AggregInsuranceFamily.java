/*
 * Generic code-and-label pair bound to the code and libelle keys. AggregLifeInsurance reuses it
 * for family, sub-family and partner, and AggregInsuranceHolder uses it for legal nature.
 */
package fr.caldetro.android.customerarea.core.network.models.lifeinsurance;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AggregInsuranceFamily {
    @JsonProperty("code")
    private String mCode;
    @JsonProperty("libelle")
    private String mLabel;

    public AggregInsuranceFamily() {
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
