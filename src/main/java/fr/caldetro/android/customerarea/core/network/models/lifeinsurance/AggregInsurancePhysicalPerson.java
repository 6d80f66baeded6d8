package fr.caldetro.android.customerarea.core.network.models.lifeinsurance;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Natural-person holder of a life insurance contract: civility, first name and last name.
 */
public class AggregInsurancePhysicalPerson {
    @JsonProperty("civilite")
    private String mCivility;

    @JsonProperty("prenom")
    private String mFirstName;

    @JsonProperty("nom")
    private String mLastName;

    public String getCivility() {
        return mCivility;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }
}
