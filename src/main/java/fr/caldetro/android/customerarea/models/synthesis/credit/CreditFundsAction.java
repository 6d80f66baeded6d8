package fr.caldetro.android.customerarea.models.synthesis.credit;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving.RevolvingLoansQuery;
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditHeaderViewModel;

/**
 * A use or a repayment of credit funds, carried from the credit screens through the amount picker
 * to the confirmation. Credit type 2 is a revolving credit (agency, account and key letter
 * identify it), the other types are released by credit id and IBAN.
 */
public class CreditFundsAction implements Parcelable {

    /** Credit type of a revolving credit. */
    public static final int REVOLVING_CREDIT_TYPE = 2;

    private String creditId;
    private int creditType;
    private String title;
    private String currency;
    private String iban;
    private String agency;
    private String account;
    private String keyLetter;
    private String amount;
    private String totalAmount;
    private CreditFundsActionType fundsAction;

    public CreditFundsAction(@NonNull CreditHeaderViewModel headerViewModel, @NonNull CreditFundsActionType fundsAction) {
        this.creditId = headerViewModel.getCreditId();
        this.creditType = headerViewModel.getCreditType();
        this.title = headerViewModel.getTitle();
        this.currency = headerViewModel.getCurrency();
        this.iban = headerViewModel.getIban();
        this.agency = headerViewModel.getAgency();
        this.account = headerViewModel.getAccount();
        this.keyLetter = headerViewModel.getKeyLetter();
        this.fundsAction = fundsAction;
    }

    public CreditFundsAction(@NonNull RevolvingLoansQuery.RevolvingLoan revolvingLoan, @NonNull CreditFundsActionType fundsAction) {
        this.creditType = REVOLVING_CREDIT_TYPE;
        this.title = revolvingLoan.getContractNatureLabel();
        this.agency = revolvingLoan.getBranch();
        this.account = revolvingLoan.getAccount();
        this.keyLetter = revolvingLoan.getKeyLetter();
        this.totalAmount = String.valueOf(revolvingLoan.getAvailableAmount());
        this.fundsAction = fundsAction;
    }

    protected CreditFundsAction(Parcel in) {
        creditId = in.readString();
        creditType = in.readInt();
        title = in.readString();
        currency = in.readString();
        iban = in.readString();
        agency = in.readString();
        account = in.readString();
        keyLetter = in.readString();
        amount = in.readString();
        totalAmount = in.readString();
        int action = in.readInt();
        fundsAction = action < 0 ? null : CreditFundsActionType.values()[action];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(creditId);
        dest.writeInt(creditType);
        dest.writeString(title);
        dest.writeString(currency);
        dest.writeString(iban);
        dest.writeString(agency);
        dest.writeString(account);
        dest.writeString(keyLetter);
        dest.writeString(amount);
        dest.writeString(totalAmount);
        dest.writeInt(fundsAction == null ? -1 : fundsAction.ordinal());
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

    public String getCreditId() {
        return creditId;
    }

    public int getCreditType() {
        return creditType;
    }

    public String getTitle() {
        return title;
    }

    public String getCurrency() {
        return currency;
    }

    public String getIban() {
        return iban;
    }

    public String getAgency() {
        return agency;
    }

    public String getAccount() {
        return account;
    }

    public String getKeyLetter() {
        return keyLetter;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public CreditFundsActionType getFundsAction() {
        return fundsAction;
    }
}
