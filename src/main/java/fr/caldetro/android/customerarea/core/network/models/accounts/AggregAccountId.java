/*
 * Jackson model for an aggregated account identifier: agency code, account number, key letter and
 * a separate compte string, plus a helper that joins three of them.
 */
package fr.caldetro.android.customerarea.core.network.models.accounts;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AggregAccountId {
    @JsonProperty("numero_compte")
    private String mAccountNumber;
    @JsonProperty("code_agence")
    private String mAgencyCode;
    @JsonProperty("lettre_cle")
    private String mKeyLetter;
    @JsonProperty("compte")
    private String mAccount;

    public String getAgencyCode() {
        return mAgencyCode;
    }

    public void setAgencyCode(String agencyCode) {
        this.mAgencyCode = agencyCode;
    }

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.mAccountNumber = accountNumber;
    }

    public String getKeyLetter() {
        return mKeyLetter;
    }

    public void setKeyLetter(String keyLetter) {
        this.mKeyLetter = keyLetter;
    }

    public String getAccount() {
        return mAccount;
    }

    public void setAccount(String account) {
        this.mAccount = account;
    }

    /**
     * Joins agency code, account number and key letter in that order with no separator. For
     * example, "123", "4567" and "A" give "1234567A"; a null part appears as the text "null".
     */
    public String getAccountIdentifier() {
        return mAgencyCode + mAccountNumber + mKeyLetter;
    }
}
