/*
 * Carries a phone number in two forms, encrypted and masked, read from JSON and passable between
 * Android components as a Parcelable. SendOtpEntity.Builder takes only the encrypted form.
 */
package fr.caldetro.android.customerarea.core.network.models.mobilepayment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SecuredPhoneNumber implements Parcelable {

    /**
     * Required by Parcelable; rebuilds an instance through the Parcel constructor and allocates
     * typed arrays.
     */
    public static final Creator<SecuredPhoneNumber> CREATOR = new Creator<SecuredPhoneNumber>() {
        @Override
        public SecuredPhoneNumber createFromParcel(Parcel in) {
            return new SecuredPhoneNumber(in);
        }

        @Override
        public SecuredPhoneNumber[] newArray(int size) {
            return new SecuredPhoneNumber[size];
        }
    };

    @JsonProperty("numero_chiffre")
    private String mEncryptedNumber;
    @JsonProperty("numero_masque")
    private String mMaskedNumber;

    public SecuredPhoneNumber() {
    }

    /**
     * Reads the masked number first, then the encrypted one, matching the write order in
     * writeToParcel; changing the order on only one side would swap the two values.
     */
    public SecuredPhoneNumber(Parcel parcel) {
        mMaskedNumber = parcel.readString();
        mEncryptedNumber = parcel.readString();
    }

    public String getMaskedNumber() {
        return mMaskedNumber;
    }

    public void setMaskedNumber(String maskedNumber) {
        mMaskedNumber = maskedNumber;
    }

    public String getEncryptedNumber() {
        return mEncryptedNumber;
    }

    public void setEncryptedNumber(String encryptedNumber) {
        mEncryptedNumber = encryptedNumber;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mMaskedNumber);
        parcel.writeString(mEncryptedNumber);
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
