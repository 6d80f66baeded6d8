/*
 * Holds what an OTP phone-number and SMS-code flow needs: masked phone numbers and their states
 * taken from an OtpWrapper, a feature code, a page title and four Xiti tag strings. build fills
 * the fields, then keeps the masked landline only when it differs from the masked mobile number.
 * The model is Parcelable so it can be passed between Android components. writeToParcel and the
 * Parcel constructor must handle the same ten strings in the same order.
 */
package fr.caldetro.android.customerarea.viewmodels.otp;

import android.os.Parcel;
import android.os.Parcelable;

import fr.caldetro.android.customerarea.core.network.models.otp.OtpWrapper;

public class OtpViewModel implements Parcelable {

    /**
     * Stays null when the wrapper's landline is null or equals the masked mobile number; see
     * buildLandlineNumber.
     */
    public String mLandlineMaskedNumber;
    public String mLandlineNumberState;
    public String mMobileNumberState;
    public String mMobileMaskedNumber;
    public String mFeatureCode;
    public String mPageTitle;
    public String mXitiTagShowPagePhoneNumber;
    public String mXitiTagClickValidate;
    public String mXitiTagClickIncorrectPhoneNumber;
    public String mXitiTagShowPageSmsCode;

    /**
     * otpWrapper must be non-null, since its getters are called directly. The other arguments are
     * stored as given, nulls included.
     */
    public static OtpViewModel build(OtpWrapper otpWrapper,
                                     String featureCode, String pageTitle,
                                     String screenTagging,
                                     String actionTagging,
                                     String invalidPhoneNumberActionTagging,
                                     String screenTaggingSms) {
        OtpViewModel model = new OtpViewModel();
        model.mLandlineNumberState = otpWrapper.getLandlineState();
        model.mMobileMaskedNumber = otpWrapper.getMaskedMobileNumber();
        model.mMobileNumberState = otpWrapper.getMobileState();

        model.mFeatureCode = featureCode;
        model.mPageTitle = pageTitle;
        model.mXitiTagShowPagePhoneNumber = screenTagging;
        model.mXitiTagClickValidate = actionTagging;
        model.mXitiTagClickIncorrectPhoneNumber = invalidPhoneNumberActionTagging;
        model.mXitiTagShowPageSmsCode = screenTaggingSms;

        // Must come after the masked mobile number is assigned above, because the check compares
        // against it; run earlier, it would compare with null and keep any non-null landline.
        // Example: landline "06****12" with mobile "06****12" leaves the landline null, while
        // landline "01****34" is kept.
        model.buildLandlineNumber(model, otpWrapper.getMaskedLandlineNumber());

        return model;
    }

    public String getLandlineMaskedNumber() {
        return mLandlineMaskedNumber;
    }

    public String getLandlineNumberState() {
        return mLandlineNumberState;
    }

    public String getMobileNumberState() {
        return mMobileNumberState;
    }

    /**
     * A null landlineNumber never counts as different. A null mobile number makes any non-null
     * landline count as different.
     */
    public final boolean checkIsDifferentPhoneNumber(final String landlineNumber) {
        return landlineNumber != null && !landlineNumber.equals(mMobileMaskedNumber);
    }

    // Keeps the landline number only when it differs from the mobile one
    public final void buildLandlineNumber(OtpViewModel otpViewModel, String maskedLandlineNumber) {
        // The check reads this instance's mobile number but writes to otpViewModel; build passes
        // the same object for both.
        if (checkIsDifferentPhoneNumber(maskedLandlineNumber)) {
            otpViewModel.mLandlineMaskedNumber = maskedLandlineNumber;
        }
    }

    public String getMobileMaskedNumber() {
        return mMobileMaskedNumber;
    }


    public String getFeatureCode() {
        return mFeatureCode;
    }

    public String getPageTitle() {
        return mPageTitle;
    }

    public String getXitiTagShowPagePhoneNumber() {
        return mXitiTagShowPagePhoneNumber;
    }

    public String getXitiTagClickValidate() {
        return mXitiTagClickValidate;
    }

    public String getXitiTagClickIncorrectPhoneNumber() {
        return mXitiTagClickIncorrectPhoneNumber;
    }

    public String getXitiTagShowPageSmsCode() {
        return mXitiTagShowPageSmsCode;
    }

    public OtpViewModel() {
        //Do nothing
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order written here, with page title before feature code, is the order the Parcel
        // constructor reads back. Changing one side without the other would swap values between
        // fields.
        out.writeString(mLandlineMaskedNumber);
        out.writeString(mLandlineNumberState);
        out.writeString(mMobileNumberState);
        out.writeString(mMobileMaskedNumber);
        out.writeString(mPageTitle);
        out.writeString(mFeatureCode);
        out.writeString(mXitiTagShowPagePhoneNumber);
        out.writeString(mXitiTagClickValidate);
        out.writeString(mXitiTagClickIncorrectPhoneNumber);
        out.writeString(mXitiTagShowPageSmsCode);
    }

    public static final Creator<OtpViewModel> CREATOR
            = new Creator<OtpViewModel>() {
        // Rebuilds through the Parcel constructor, which reads the strings in the order
        // writeToParcel wrote them.
        public OtpViewModel createFromParcel(Parcel in) {
            return new OtpViewModel(in);
        }

        public OtpViewModel[] newArray(int size) {
            return new OtpViewModel[size];
        }
    };

    /**
     * Reads each field back in write order and does not call buildLandlineNumber, so the landline
     * value is restored exactly as it was written.
     */
    public OtpViewModel(Parcel in) {
        mLandlineMaskedNumber = in.readString();
        mLandlineNumberState = in.readString();
        mMobileNumberState = in.readString();
        mMobileMaskedNumber = in.readString();
        mPageTitle = in.readString();
        mFeatureCode = in.readString();
        mXitiTagShowPagePhoneNumber = in.readString();
        mXitiTagClickValidate = in.readString();
        mXitiTagClickIncorrectPhoneNumber = in.readString();
        mXitiTagShowPageSmsCode = in.readString();
    }
}
