/*
 * Holds phone and certificate details read from JSON and lets them travel between Android
 * components as a Parcelable. The details are landline and mobile numbers, masked forms, states,
 * mobile type, certificate and OTP flags, and an info message. Jackson uses the empty constructor
 * and the annotated fields. A Parcel carries no field names, so the Parcel constructor and
 * writeToParcel must handle the same ten fields in the same order.
 */
package fr.caldetro.android.customerarea.core.network.models.otp;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class OtpWrapper implements Parcelable {

    @JsonProperty("numTelFixeMasque")
    private String mMaskedLandlineNumber;

    @JsonProperty("etatTelFixe")
    private String mLandlineState;

    @JsonProperty("numTelMobile")
    private String mMobileNumber;

    @JsonProperty("numTelMobileMasque")
    private String mMaskedMobileNumber;

    @JsonProperty("typeTelMobile")
    private String mMobileType;

    @JsonProperty("etatTelMobile")
    private String mMobileState;

    @JsonProperty("hasCertificat")
    private Boolean mHasCertificate;

    @JsonProperty("certificatBloop")
    private Boolean mCertificateBloop;

    @JsonProperty("messageInfo")
    private String mMessageInfo;

    @JsonProperty("otpBloop")
    private Boolean mOtpBloop;

    /**
     * No-argument constructor that Jackson needs to create an instance before filling its fields.
     */
    public OtpWrapper() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding, removing or reordering a field on
     * one side only shifts every later value.
     */
    public OtpWrapper(Parcel in) {
        mMaskedLandlineNumber = in.readString();
        mLandlineState = in.readString();
        mMobileNumber = in.readString();
        mMaskedMobileNumber = in.readString();
        mMobileType = in.readString();
        mMobileState = in.readString();
        // The Boolean fields go through readValue and writeValue rather than a primitive so that
        // null survives the round trip.
        mHasCertificate = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mCertificateBloop = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mMessageInfo = in.readString();
        mOtpBloop = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public String getMaskedLandlineNumber() {
        return mMaskedLandlineNumber;
    }

    public String getLandlineState() {
        return mLandlineState;
    }

    public String getMobileNumber() {
        return mMobileNumber;
    }

    public String getMaskedMobileNumber() {
        return mMaskedMobileNumber;
    }

    public String getMobileType() {
        return mMobileType;
    }

    public String getMobileState() {
        return mMobileState;
    }

    public Boolean getHasCertificate() {
        return mHasCertificate;
    }

    public Boolean getCertificateBloop() {
        return mCertificateBloop;
    }

    public String getMessageInfo() {
        return mMessageInfo;
    }

    public Boolean getOtpBloop() {
        return mOtpBloop;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMaskedLandlineNumber);
        dest.writeString(mLandlineState);
        dest.writeString(mMobileNumber);
        dest.writeString(mMaskedMobileNumber);
        dest.writeString(mMobileType);
        dest.writeString(mMobileState);
        dest.writeValue(mHasCertificate);
        dest.writeValue(mCertificateBloop);
        dest.writeString(mMessageInfo);
        dest.writeValue(mOtpBloop);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild single instances and arrays from a Parcel;
     * it delegates to the Parcel constructor.
     */
    public static final Creator<OtpWrapper> CREATOR = new Creator<OtpWrapper>() {
        @Override
        public OtpWrapper createFromParcel(Parcel in) {
            return new OtpWrapper(in);
        }

        @Override
        public OtpWrapper[] newArray(int size) {
            return new OtpWrapper[size];
        }
    };
}
