/*
 * Read-only Jackson model for a coded type with short and long labels, bound to code,
 * libelle_court and libelle_long. AggregLifeInsurance uses it for the participation type.
 */
package fr.caldetro.android.customerarea.core.network.models.lifeinsurance;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AggregInsuranceType {
    @JsonProperty("code")
    private String mCode;
    @JsonProperty("libelle_court")
    private String mShortLabel;
    @JsonProperty("libelle_long")
    private String mLongLabel;

    public AggregInsuranceType() {
        super();
    }

    public String getCode() {
        return mCode;
    }
    
    public String getShortLabel() {
        return mShortLabel;
    }

    public String getLongLabel() {
        return mLongLabel;
    }

}
