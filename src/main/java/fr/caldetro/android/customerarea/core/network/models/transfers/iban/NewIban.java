/*
 * Maps a newly created IBAN from the same five JSON keys as ExternalTransferAccountWS and makes it
 * Parcelable. The Parcel constructor is private, so outside code gets unparcelled instances only
 * through CREATOR, which the platform calls.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers.iban;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * @brief NewIban class
 */
public class NewIban implements Parcelable {

    @JsonProperty("codePays")
    private String mCountryCode;

    @JsonProperty("cptIban")
    private String mAccountIban;

    @JsonProperty("libelle")
    private String mLabel;

    @JsonProperty("valueIbanNonFormater")
    private String mIbanNotFormatted;

    @JsonProperty("valueIbanFormater")
    private String mIbanFormatted;

    public NewIban() {
    }

    /**
     * Reads the five strings in writeToParcel's order: country code, account IBAN, label,
     * unformatted IBAN, formatted IBAN.
     */
    private NewIban( Parcel in ) {
        mCountryCode = in.readString();
        mAccountIban = in.readString();
        mLabel = in.readString();
        mIbanNotFormatted = in.readString();
        mIbanFormatted = in.readString();
    }

    public static final Creator<NewIban> CREATOR = new Creator<NewIban>() {
        @Override
        public NewIban createFromParcel( Parcel in ) {
            return new NewIban(in);
        }

        @Override
        public NewIban[] newArray( int size ) {
            return new NewIban[size];
        }
    };

    public String getCountryCode() {
        return mCountryCode;
    }

    public String getAccountIban() {
        return mAccountIban;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getIbanNotFormatted() {
        return mIbanNotFormatted;
    }

    public String getIbanFormatted() {
        return mIbanFormatted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * To add a field, write it here and read it at the same position in the private constructor.
     * Otherwise every later string is read into the wrong field.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeString(this.mCountryCode);
        dest.writeString(this.mAccountIban);
        dest.writeString(this.mLabel);
        dest.writeString(this.mIbanNotFormatted);
        dest.writeString(this.mIbanFormatted);
    }
}
