package fr.caldetro.android.customerarea.models.synthesis.credit;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving.RevolvingLoansQuery;
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditHeaderViewModel;

/**
 * An action on the funds of a credit (use or refund), carried from the credit's header through the
 * amount choice to the confirmation. A revolving credit (type 2) is named by its branch, account
 * and key letter; another credit by its id and the IBAN the funds go to.
 */
public class CreditFundsAction implements Parcelable {

    /**
     * Credit type of a revolving credit.
     */
    public static final int REVOLVING_CREDIT_TYPE = 2;

    private final CreditFundsActionType fundsAction;
    private final int creditType;
    @Nullable
    private final String creditId;
    @Nullable
    private final String iban;
    @Nullable
    private final String agency;
    @Nullable
    private final String account;
    @Nullable
    private final String keyLetter;
    @Nullable
    private final String title;
    @Nullable
    private final String currency;
    @Nullable
    private String amount;
    @Nullable
    private String totalAmount;

    public CreditFundsAction(@NonNull CreditHeaderViewModel header, @NonNull CreditFundsActionType fundsAction) {
        this.fundsAction = fundsAction;
        this.creditType = header.getCreditType();
        this.creditId = header.getCreditId();
        this.iban = header.iban;
        this.agency = header.agency;
        this.account = header.account;
        this.keyLetter = header.keyLetter;
        this.title = header.mTitle;
        this.currency = header.mCurrency;
        // A refund goes up to what is due; a use takes its total from the header's caller.
        this.totalAmount = fundsAction == CreditFundsActionType.REFUND && header.getDueAmountAsDouble() != null ? String.valueOf(header.getDueAmountAsDouble()) : null;
    }

    /**
     * A revolving credit (type 2).
     */
    public CreditFundsAction(@NonNull RevolvingLoansQuery.RevolvingLoan revolvingLoan, @NonNull CreditFundsActionType fundsAction) {
        this.fundsAction = fundsAction;
        this.creditType = REVOLVING_CREDIT_TYPE;
        this.creditId = null;
        this.iban = null;
        this.agency = revolvingLoan.getBranch();
        this.account = revolvingLoan.getAccount();
        this.keyLetter = revolvingLoan.getKeyLetter();
        this.title = null;
        this.currency = null;
        this.totalAmount = String.valueOf(fundsAction == CreditFundsActionType.REFUND ? revolvingLoan.getOutstandingCapital() : revolvingLoan.getAvailableAmount());
    }

    protected CreditFundsAction(Parcel in) {
        fundsAction = CreditFundsActionType.values()[in.readInt()];
        creditType = in.readInt();
        creditId = in.readString();
        iban = in.readString();
        agency = in.readString();
        account = in.readString();
        keyLetter = in.readString();
        title = in.readString();
        currency = in.readString();
        amount = in.readString();
        totalAmount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fundsAction.ordinal());
        dest.writeInt(creditType);
        dest.writeString(creditId);
        dest.writeString(iban);
        dest.writeString(agency);
        dest.writeString(account);
        dest.writeString(keyLetter);
        dest.writeString(title);
        dest.writeString(currency);
        dest.writeString(amount);
        dest.writeString(totalAmount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CreditFundsAction> CREATOR = new Creator<CreditFundsAction>() {
        @Override
        public CreditFundsAction createFromParcel(Parcel in) {
            return new CreditFundsAction(in);
        }

        @Override
        public CreditFundsAction[] newArray(int size) {
            return new CreditFundsAction[size];
        }
    };

    @NonNull
    public CreditFundsActionType getFundsAction() {
        return fundsAction;
    }

    public int getCreditType() {
        return creditType;
    }

    @Nullable
    public String getCreditId() {
        return creditId;
    }

    @Nullable
    public String getIban() {
        return iban;
    }

    @Nullable
    public String getAgency() {
        return agency;
    }

    @Nullable
    public String getAccount() {
        return account;
    }

    @Nullable
    public String getKeyLetter() {
        return keyLetter;
    }

    /**
     * The credit's title, from its header (none for a revolving credit built from the loan).
     */
    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * The credit's currency, from its header (none for a revolving credit built from the loan).
     */
    @Nullable
    public String getCurrency() {
        return currency;
    }

    /**
     * The amount chosen by the customer.
     */
    @Nullable
    public String getAmount() {
        return amount;
    }

    public void setAmount(@Nullable String amount) {
        this.amount = amount;
    }

    /**
     * The most that can be chosen (the funds available).
     */
    @Nullable
    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(@Nullable String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
