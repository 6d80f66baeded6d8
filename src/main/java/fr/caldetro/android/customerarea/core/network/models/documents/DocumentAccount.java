/*
 * Holds the agency, account number and key letter of a document's account, bound from JSON. It
 * also holds a display label that has no JSON annotation and is filled through setLabel, for
 * instance by Document.getAccount. In a parcel it is four strings, in an order shared by
 * writeToParcel and the Parcel constructor. Equality and hashing use agency, account and key
 * letter but leave the label out.
 */
package fr.caldetro.android.customerarea.core.network.models.documents;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DocumentAccount implements Parcelable {

    @JsonProperty("agence")
    private String mAgency;

    @JsonProperty("compte")
    private String mAccount;

    @JsonProperty("lettreClef")
    private String mKeyLetter;

    private String mLabel;

    public DocumentAccount() {
    }

    public DocumentAccount(Parcel parcel) {
        // Order must match writeToParcel: agency, account, key letter, label.
        mAgency = parcel.readString();
        mAccount = parcel.readString();
        mKeyLetter = parcel.readString();
        mLabel = parcel.readString();
    }

    public String getAgency() {
        return mAgency;
    }

    public void setAgency(String agency) {
        mAgency = agency;
    }

    public String getAccount() {
        return mAccount;
    }

    public void setAccount(String account) {
        mAccount = account;
    }

    public String getKeyLetter() {
        return mKeyLetter;
    }

    public void setKeyLetter(String keyLetter) {
        mKeyLetter = keyLetter;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DocumentAccount that = (DocumentAccount) o;

        // Null-safe comparison: two nulls count as equal, but a null and a non-null value do not,
        // and the first mismatch returns false.
        if (mAgency != null ? !mAgency.equals(that.mAgency) : that.mAgency != null) return false;
        if (mAccount != null ? !mAccount.equals(that.mAccount) : that.mAccount != null) return false;
        return mKeyLetter != null ? mKeyLetter.equals(that.mKeyLetter) : that.mKeyLetter == null;

    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals with the usual multiplier of 31, so equal
        // accounts hash alike. The label stays out so that accounts differing only by label still
        // match.
        int result = mAgency != null ? mAgency.hashCode() : 0;
        result = 31 * result + (mAccount != null ? mAccount.hashCode() : 0);
        result = 31 * result + (mKeyLetter != null ? mKeyLetter.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mAgency);
        parcel.writeString(mAccount);
        parcel.writeString(mKeyLetter);
        parcel.writeString(mLabel);
    }

    public static final Parcelable.Creator<DocumentAccount> CREATOR = new Parcelable.Creator<DocumentAccount>() {

        @Override
        public DocumentAccount createFromParcel(Parcel source) {
            return new DocumentAccount(source);
        }

        @Override
        public DocumentAccount[] newArray(int size) {
            return new DocumentAccount[size];
        }
    };
}
