/*
 * Jackson model for the confirmation of a renewable credit funds operation. It carries the key
 * letter, agency, account and amount as raw strings.
 */
package fr.caldetro.android.customerarea.core.network.models.credit;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CreditRenewableFundsConfirmation {
    @JsonProperty("lettreCle")
    private String mKeyLetter;

    @JsonProperty("agence")
    private String mAgency;

    @JsonProperty("compte")
    private String mAccount;

    /**
     * The amount is kept as the string received. Nothing here parses or formats it, so callers
     * must convert it themselves before any arithmetic.
     */
    @JsonProperty("montant")
    private String mAmount;

    public String getAgency() {
        return mAgency;
    }

    public void setAgency(String mAgency) {
        this.mAgency = mAgency;
    }

    public String getAccount() {
        return mAccount;
    }

    public void setAccount(String mAccount) {
        this.mAccount = mAccount;
    }

    public String getKeyLetter() {
        return mKeyLetter;
    }

    public void setKeyLetter(String mKeyLetter) {
        this.mKeyLetter = mKeyLetter;
    }

    public String getAmount() {
        return mAmount;
    }

    public void setAmount(String mAmount) {
        this.mAmount = mAmount;
    }
}
