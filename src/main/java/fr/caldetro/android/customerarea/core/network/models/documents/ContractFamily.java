/*
 * Describes one contract family bound from JSON: a code, a display label and a document type,
 * taken from the code, libelle and type_document keys and kept as plain strings.
 */
package fr.caldetro.android.customerarea.core.network.models.documents;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ContractFamily {

    @JsonProperty("code")
    private String mCode;

    @JsonProperty("libelle")
    private String mLabel;

    /**
     * Bound to the snake-case key type_document, unlike DocumentFamily, which reads typeDocument.
     */
    @JsonProperty("type_document")
    private String mType;

    public String getCode() {
        return mCode;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getType() {
        return mType;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public void setType(String type) {
        mType = type;
    }
}
