/*
 * Represents one document family bound from JSON, with a code, a label and a document type read
 * from the code, libelle and typeDocument keys, all kept as plain strings.
 */
package fr.caldetro.android.customerarea.core.network.models.documents;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DocumentFamily {

    @JsonProperty("code")
    private String mCode;

    @JsonProperty("libelle")
    private String mLabel;

    /**
     * Read from the camel-case key typeDocument, whereas ContractFamily takes type_document for
     * its type.
     */
    @JsonProperty("typeDocument")
    private String mType;

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }
}
