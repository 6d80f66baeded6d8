/*
 * Holds one movement from a renewable credit's list: a label, date, amount and sens, each a raw
 * string from its key.
 */
package fr.caldetro.android.customerarea.core.network.models.credit;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CreditTransaction {
    @JsonProperty("libelle")
    private String mLabel;

    /**
     * The date is not parsed.
     */
    @JsonProperty("dateOperation")
    private String mDate;

    @JsonProperty("montant")
    private String mAmount;

    /**
     * Kept as sent under "sens"; nothing here interprets it or applies it to the amount.
     */
    @JsonProperty("sens")
    private String mSens;

    public String getDate() {
        return mDate;
    }

    public String getAmount() {
        return mAmount;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getSens() {
        return mSens;
    }

    public void setDate(String date) {
        this.mDate = date;
    }

    public void setAmount(String amount) {
        this.mAmount = amount;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public void setSens(String sens) {
        this.mSens = sens;
    }
}
