/*
 * Jackson model for an insurance contract holder, combining an id, a legal-nature code pair and
 * two person sections, one for a physical person and one for a corporation. Nothing here decides
 * which section is filled, so either may be null and callers must check both.
 */
package fr.caldetro.android.customerarea.core.network.models.lifeinsurance;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AggregInsuranceHolder {
    @JsonProperty("numtecprs")
    private String mId;
    @JsonProperty("nature_juridique")
    private AggregInsuranceFamily mLegal;
    @JsonProperty("personne_physique")
    private AggregInsurancePhysicalPerson mPhysicalPerson;
    @JsonProperty("personne_morale")
    private AggregInsuranceCorporation mCorporation;

    public AggregInsuranceHolder() {
        super();
    }

    public String getId() {
        return mId;
    }

    public AggregInsuranceFamily getLegal() {
        return mLegal;
    }

    public AggregInsurancePhysicalPerson getPhysicalPerson() {
        return mPhysicalPerson;
    }

    public void setPhysicalPerson(AggregInsurancePhysicalPerson aggregInsurancePhysicalPerson) {
        this.mPhysicalPerson = aggregInsurancePhysicalPerson;
    }

    public AggregInsuranceCorporation getCorporation() {
        return mCorporation;
    }
    
}
