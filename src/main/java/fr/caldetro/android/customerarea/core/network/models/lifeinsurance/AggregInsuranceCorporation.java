/*
 * Jackson model for a legal-entity holder, holding only the company name bound to raison_sociale.
 * The name stays null if that key is absent.
 */
package fr.caldetro.android.customerarea.core.network.models.lifeinsurance;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AggregInsuranceCorporation {
    @JsonProperty("raison_sociale")
    private String mCompagnyName;

    public AggregInsuranceCorporation() {
        super();
    }

    public String getCompagnyName() {
        return mCompagnyName;
    }

}
