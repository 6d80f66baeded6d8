package fr.caldetro.android.customerarea.core.network.models.credit;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * The fields of a loan contract of the loans query that the credit screens carry from the credits
 * tab to the credit details (CreditWsHelper.getLoanContractWrapper copies them one to one).
 */
public class LoanContractWrapper implements Parcelable {

    private final String id;
    private final String account;
    private final Double amount;
    private final String branch;
    private final String cne;
    private final String currency;
    private final String familyProductCode;
    private final String keyLetter;
    private final String productCode;
    private final String productLabel;
    private final String sourceCode;

    public LoanContractWrapper(String id, @Nullable String account, @Nullable Double amount, @Nullable String branch,
                               @Nullable String cne, @Nullable String currency, @Nullable String familyProductCode,
                               @Nullable String keyLetter, @Nullable String productCode, @Nullable String productLabel,
                               @Nullable String sourceCode) {
        this.id = id;
        this.account = account;
        this.amount = amount;
        this.branch = branch;
        this.cne = cne;
        this.currency = currency;
        this.familyProductCode = familyProductCode;
        this.keyLetter = keyLetter;
        this.productCode = productCode;
        this.productLabel = productLabel;
        this.sourceCode = sourceCode;
    }

    protected LoanContractWrapper(Parcel in) {
        id = in.readString();
        account = in.readString();
        amount = (Double) in.readValue(Double.class.getClassLoader());
        branch = in.readString();
        cne = in.readString();
        currency = in.readString();
        familyProductCode = in.readString();
        keyLetter = in.readString();
        productCode = in.readString();
        productLabel = in.readString();
        sourceCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(account);
        dest.writeValue(amount);
        dest.writeString(branch);
        dest.writeString(cne);
        dest.writeString(currency);
        dest.writeString(familyProductCode);
        dest.writeString(keyLetter);
        dest.writeString(productCode);
        dest.writeString(productLabel);
        dest.writeString(sourceCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LoanContractWrapper> CREATOR = new Creator<LoanContractWrapper>() {
        @Override
        public LoanContractWrapper createFromParcel(Parcel in) {
            return new LoanContractWrapper(in);
        }

        @Override
        public LoanContractWrapper[] newArray(int size) {
            return new LoanContractWrapper[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public Double getAmount() {
        return amount;
    }

    public String getBranch() {
        return branch;
    }

    public String getCne() {
        return cne;
    }

    public String getCurrency() {
        return currency;
    }

    public String getFamilyProductCode() {
        return familyProductCode;
    }

    public String getKeyLetter() {
        return keyLetter;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductLabel() {
        return productLabel;
    }

    public String getSourceCode() {
        return sourceCode;
    }
}
