package fr.caldetro.android.customerarea.core.common.models.unpaid;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One unpaid operation: the account, the due date, the amount, who issued it, why it was
 * rejected (motif) and its type. All values are kept as the raw strings received.
 */
public class UnpaidDetail {

    @JsonProperty("compte")
    private String mAccount;

    @JsonProperty("dateEcheance")
    private String mDateEcheance;

    @JsonProperty("montant")
    private String mAmount;

    @JsonProperty("client")
    private String mClient;

    @JsonProperty("motif")
    private String mMotif;

    @JsonProperty("type")
    private String mType;

    public String getAccount() {
        return mAccount;
    }

    public void setAccount(String account) {
        mAccount = account;
    }

    public String getDateEcheance() {
        return mDateEcheance;
    }

    public void setDateEcheance(String dateEcheance) {
        mDateEcheance = dateEcheance;
    }

    public String getAmount() {
        return mAmount;
    }

    public void setAmount(String amount) {
        mAmount = amount;
    }

    public String getClient() {
        return mClient;
    }

    public void setClient(String client) {
        mClient = client;
    }

    public String getMotif() {
        return mMotif;
    }

    public void setMotif(String motif) {
        mMotif = motif;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }
}
