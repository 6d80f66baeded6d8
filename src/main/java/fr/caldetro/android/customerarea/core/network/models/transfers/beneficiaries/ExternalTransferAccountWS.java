/*
 * Describes an external transfer account, mapped by Jackson from JSON: a country code, an IBAN
 * account field, a label, and the IBAN both unformatted and formatted. ExecuteRemoveIbanWS,
 * ConfirmRemoveIbanResponse and NewIbanResponse nest it. It writes itself into a Parcel as five
 * strings.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers.beneficiaries;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * @brief External Transfer Account beans
 */
public class ExternalTransferAccountWS implements Parcelable {

    /**
     * All five fields are strings and stay null if their JSON keys are missing. NewIban maps the
     * same five keys.
     */
    @JsonProperty("codePays")
    private String mCountryCode;

    @JsonProperty("cptIban")
    private String mAccountIBAN;

    @JsonProperty("libelle")
    private String mLabel;

    @JsonProperty("valueIbanNonFormater")
    private String mIbanValue;

    @JsonProperty("valueIbanFormater")
    private String mFormattedIbanValue;

    public ExternalTransferAccountWS() {
    }

    /**
     * The read order must match writeToParcel exactly, because Parcel strings carry no names.
     * Swapping two reads would silently swap, for example, the label and the unformatted IBAN.
     */
    public ExternalTransferAccountWS( Parcel in ) {
        mCountryCode = in.readString();
        mAccountIBAN = in.readString();
        mLabel = in.readString();
        mIbanValue = in.readString();
        mFormattedIbanValue = in.readString();
    }

    public static final Creator<ExternalTransferAccountWS> CREATOR = new Creator<ExternalTransferAccountWS>() {
        @Override
        public ExternalTransferAccountWS createFromParcel( Parcel in ) {
            return new ExternalTransferAccountWS(in);
        }

        @Override
        public ExternalTransferAccountWS[] newArray( int size ) {
            return new ExternalTransferAccountWS[size];
        }
    };

    public String getCountryCode() {
        return mCountryCode;
    }

    public String getAccountIBAN() {
        return mAccountIBAN;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getIbanValue() {
        return mIbanValue;
    }

    public String getFormattedIbanValue() {
        return mFormattedIbanValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( @NonNull Parcel dest, int flags ) {
        // A null string is written as null, and the constructor reads it back as null.
        dest.writeString(mCountryCode);
        dest.writeString(mAccountIBAN);
        dest.writeString(mLabel);
        dest.writeString(mIbanValue);
        dest.writeString(mFormattedIbanValue);
    }
}
