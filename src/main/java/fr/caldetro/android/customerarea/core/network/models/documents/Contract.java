/*
 * Holds one contract entry as Jackson binds it from JSON, mapping the French keys id, famille,
 * dateProduction, reference and libelleDocument onto private string fields with plain getters and
 * setters. No parsing or validation happens here.
 */
package fr.caldetro.android.customerarea.core.network.models.documents;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Contract {

    @JsonProperty("id")
    private String mId;

    @JsonProperty("famille")
    private String mFamilyLabel;

    /**
     * The production date stays as raw JSON text, so any date parsing or formatting is left to
     * callers.
     */
    @JsonProperty("dateProduction")
    private String mProductionDate;

    @JsonProperty("reference")
    private String mReference;

    @JsonProperty("libelleDocument")
    private String mLabel;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getFamilyLabel() {
        return mFamilyLabel;
    }

    public void setFamilyLabel(String familyLabel) {
        mFamilyLabel = familyLabel;
    }

    public String getProductionDate() {
        return mProductionDate;
    }

    public void setProductionDate(String productionDate) {
        mProductionDate = productionDate;
    }

    public String getReference() {
        return mReference;
    }

    public void setReference(String reference) {
        mReference = reference;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }
}
