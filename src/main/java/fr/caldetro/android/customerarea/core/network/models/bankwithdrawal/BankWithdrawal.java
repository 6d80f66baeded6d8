package fr.caldetro.android.customerarea.core.network.models.bankwithdrawal;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.common.helper.AmountHelper;
import fr.caldetro.android.customerarea.core.common.helper.DateHelper;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;

import java.util.Date;

/**
 * Bank withdrawal (prélèvement).
 */
public class BankWithdrawal implements Parcelable {
    /**
     * The "montant" string is in hundredths and is divided by this for euros. For example, "1250"
     * gives 12.5.
     */
    private static final double ONE_HUNDRED = 100d;

    @JsonProperty("agence")
    private String agency;
    @JsonProperty("compte")
    private String account;
    @JsonProperty("lettreCle")
    private String keyLetter;
    @JsonProperty("date")
    private String date;
    @JsonProperty("montant")
    private String amount;
    @JsonProperty("creancier")
    private String creditor;
    /**
     * Lazily parsed cache of date. It is not parcelled, so it is recomputed after unparcelling.
     */
    private Long dateLong;



    /**
     * Constructor.
     */
    public BankWithdrawal() {
        // Constructor required by Jackson.
    }

    /**
     * @return the agency
     */
    public String getAgency() {
        // Requires agency to be set, and returns it without surrounding spaces. The other trimming
        // getters follow the same rule.
        return agency.trim();
    }

    /**
     * @param pAgency the agency to set
     */
    public void setAgency(final String pAgency) {
        agency = pAgency;
    }

    /**
     * @return the account
     */
    public String getAccount() {
        return account.trim();
    }

    /**
     * @param pAccount the account to set
     */
    public void setAccount(final String pAccount) {
        account = pAccount;
    }

    /**
     * @return the key letter
     */
    public String getKeyLetter() {
        return keyLetter.trim();
    }

    /**
     * @param pKeyLetter the key letter to set
     */
    public void setKeyLetter(final String pKeyLetter) {
        keyLetter = pKeyLetter;
    }

    /**
     * @return the operation date
     */
    public String getDate() {
        return date.trim();
    }

    /**
     * @param pDate the operation date to set
     */
    public void setDate(final String pDate) {
        date = pDate;
    }

    /**
     * @return the amount of the withdrawal without format
     */
    public String getAmount() {
        return amount;
    }

    /**
     * @param pAmount the amount to set
     */
    public void setAmount(final String pAmount) {
        amount = pAmount;
    }

    /**
     * @return the formatted amount in euros of the withdrawal
     */
    public String getFormattedAmountInEuros() {
        try {
            // Parses the raw amount and scales it to euros before formatting. A null or
            // non-numeric amount is logged and returned unformatted.
            return AmountHelper.formatAmountSpaceAndDecimals(Double.parseDouble(amount) / ONE_HUNDRED);
        } catch (Exception e) {
            GlobalLogger.log(e);
        }

        return amount;
    }

    /**
     * @return the dateLong
     */
    public Long getDateLong() {
        // Parsed once with dd/MM/yyyy. If the date cannot be parsed, 0 is cached and not retried.
        // A later setDate does not change a value already cached.
        if (dateLong == null) {
            Date lDate = DateHelper.getDateFromPattern(date, "dd/MM/yyyy");
            dateLong = lDate != null ? lDate.getTime() : 0L;
        }

        return dateLong;
    }

    /**
     * @return the creditor
     */
    public String getCreditor() {
        return creditor.trim();
    }

    /**
     * @param pCreditor the creditor to set
     */
    public void setCreditor(final String pCreditor) {
        creditor = pCreditor;
    }

    /**
     * @return the formatted account label
     */
    public String getFormattedAccountLabel() {
        // Trimmed parts with one space after the agency only. For example, "0123", "456789", "A"
        // give "0123 456789A".
        return getAgency()
                + " "
                + getAccount()
                + getKeyLetter();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor. dateLong is deliberately left out.
        dest.writeString(this.agency);
        dest.writeString(this.account);
        dest.writeString(this.keyLetter);
        dest.writeString(this.date);
        dest.writeString(this.amount);
        dest.writeString(this.creditor);
    }

    public BankWithdrawal(Parcel in) {
        this.agency = in.readString();
        this.account = in.readString();
        this.keyLetter = in.readString();
        this.date = in.readString();
        this.amount = in.readString();
        this.creditor = in.readString();
        }

    public static final Parcelable.Creator<BankWithdrawal> CREATOR = new Parcelable.Creator<BankWithdrawal>() {
        @Override
        public BankWithdrawal createFromParcel(Parcel source) {
            return new BankWithdrawal(source);
        }

        @Override
        public BankWithdrawal[] newArray(int size) {
            return new BankWithdrawal[size];
        }
    };
}
