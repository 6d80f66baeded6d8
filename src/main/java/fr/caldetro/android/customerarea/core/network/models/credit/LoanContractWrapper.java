/*
 * Carries one loan contract as an immutable value. The public constructor fills eleven final
 * fields, the getters read them back, and writeToParcel with the Parcel constructor turn it into a
 * parcel and back. Those two must handle the fields in the same order, because a parcel holds
 * values by position, not by name. CREATOR is the entry point Android uses to rebuild the wrapper
 * from an intent.
 */
package fr.caldetro.android.customerarea.core.network.models.credit;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The loan contract a credit detail screen is opened for, copied from the loans list so it can
 * travel in an intent.
 */
public class LoanContractWrapper implements Parcelable {

    private final String mId;
    @Nullable private final String mAccount;
    /**
     * A boxed Double, so an absent amount stays null instead of reading as 0.
     */
    @Nullable private final Double mAmount;
    @Nullable private final String mBranch;
    @Nullable private final String mCne;
    @Nullable private final String mCurrency;
    @Nullable private final String mFamilyProductCode;
    @Nullable private final String mKeyLetter;
    @Nullable private final String mProductCode;
    @Nullable private final String mProductLabel;
    @Nullable private final String mSourceCode;

    public LoanContractWrapper(String id, @Nullable String account, @Nullable Double amount, @Nullable String branch,
                               @Nullable String cne, @Nullable String currency, @Nullable String familyProductCode,
                               @Nullable String keyLetter, @Nullable String productCode, @Nullable String productLabel,
                               @Nullable String sourceCode) {
        mId = id;
        mAccount = account;
        mAmount = amount;
        mBranch = branch;
        mCne = cne;
        mCurrency = currency;
        mFamilyProductCode = familyProductCode;
        mKeyLetter = keyLetter;
        mProductCode = productCode;
        mProductLabel = productLabel;
        mSourceCode = sourceCode;
    }

    /**
     * Reads the fields in exactly the writeToParcel order. Moving a line on either side shifts
     * every later value into the wrong field.
     */
    protected LoanContractWrapper(Parcel in) {
        mId = in.readString();
        mAccount = in.readString();
        // The amount goes through readValue, which keeps a null that readDouble could not
        // represent. The cast matches the Double that writeValue stored.
        mAmount = (Double) in.readValue(Double.class.getClassLoader());
        mBranch = in.readString();
        mCne = in.readString();
        mCurrency = in.readString();
        mFamilyProductCode = in.readString();
        mKeyLetter = in.readString();
        mProductCode = in.readString();
        mProductLabel = in.readString();
        mSourceCode = in.readString();
    }

    public String getId() {
        return mId;
    }

    @Nullable
    public String getAccount() {
        return mAccount;
    }

    @Nullable
    public Double getAmount() {
        return mAmount;
    }

    @Nullable
    public String getBranch() {
        return mBranch;
    }

    @Nullable
    public String getCne() {
        return mCne;
    }

    @Nullable
    public String getCurrency() {
        return mCurrency;
    }

    @Nullable
    public String getFamilyProductCode() {
        return mFamilyProductCode;
    }

    @Nullable
    public String getKeyLetter() {
        return mKeyLetter;
    }

    @Nullable
    public String getProductCode() {
        return mProductCode;
    }

    @Nullable
    public String getProductLabel() {
        return mProductLabel;
    }

    @Nullable
    public String getSourceCode() {
        return mSourceCode;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mAccount);
        // Pairs with readValue in the Parcel constructor, so a null amount survives the round
        // trip.
        dest.writeValue(mAmount);
        dest.writeString(mBranch);
        dest.writeString(mCne);
        dest.writeString(mCurrency);
        dest.writeString(mFamilyProductCode);
        dest.writeString(mKeyLetter);
        dest.writeString(mProductCode);
        dest.writeString(mProductLabel);
        dest.writeString(mSourceCode);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name when unparceling. Renaming it or making it
     * non-static would break reading the wrapper from an intent.
     */
    public static final Creator<LoanContractWrapper> CREATOR = new Creator<LoanContractWrapper>() {
        @Override
        public LoanContractWrapper createFromParcel(Parcel in) {
            return new LoanContractWrapper(in);
        }

        @Override
        public LoanContractWrapper[] newArray(int size) {
            // The array comes back with every slot null, for the caller to fill.
            return new LoanContractWrapper[size];
        }
    };
}
