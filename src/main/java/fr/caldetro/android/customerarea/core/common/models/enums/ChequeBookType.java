/*
 * Cheque book formats; @JsonProperty makes Jackson read and write the same four-letter codes that
 * getCode returns.
 */
package fr.caldetro.android.customerarea.core.common.models.enums;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum ChequeBookType {

    @JsonProperty("CLAS")
    CLASSICAL("CLAS"),
    @JsonProperty("PORT")
    WALLET("PORT");

    private final String mCode;

    ChequeBookType(String code) {
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }
}
