/*
 * Where a cheque book is sent, each destination with the one-digit code returned by getCode.
 */
package fr.caldetro.android.customerarea.core.common.models.enums;

public enum ChequeBookDestination {

    AGENCY("0"),
    HOME_REGISTERED_LETTER("1"),
    HOME_SIMPLE_LETTER("3");

    private final String mCode;

    ChequeBookDestination(String code) {
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }
}
