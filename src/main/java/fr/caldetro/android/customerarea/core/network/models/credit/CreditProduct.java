/*
 * Describes a credit product: its libelle, its format, its family code and family libelle, and its
 * sub-family code, each bound by Jackson to its key. Credit keeps one of these in a field excluded
 * from its own JSON, so a product reaches a Credit only through Credit.setProduct.
 */
package fr.caldetro.android.customerarea.core.network.models.credit;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CreditProduct {
    @JsonProperty("libelProduit")
    private String mLibelle;
    @JsonProperty("formatProduit")
    private String mFormat;
    /**
     * The family code and the family libelle come as two separate keys and are not checked against
     * each other.
     */
    @JsonProperty("codeFamilleProduit")
    private String mTypeCode;
    @JsonProperty("libelFamille")
    private String mTypeLibelle;
    @JsonProperty("codeSfamilleProduit")
    private String mSubTypeCode;

    public String getFormat() {
        return mFormat;
    }

    public String getLibelle() {
        return mLibelle;
    }

    public String getTypeCode() {
        return mTypeCode;
    }

    public String getTypeLibelle() {
        return mTypeLibelle;
    }

    public String getSubTypeCode() {
        return mSubTypeCode;
    }

    public void setLibelle(String libelle) {
        this.mLibelle = libelle;
    }

    public void setFormat(String format) {
        this.mFormat = format;
    }

    public void setTypeCode(String typeCode) {
        this.mTypeCode = typeCode;
    }

    public void setTypeLibelle(String typeLibelle) {
        this.mTypeLibelle = typeLibelle;
    }

    public void setSubTypeCode(String subTypeCode) {
        this.mSubTypeCode = subTypeCode;
    }
}
