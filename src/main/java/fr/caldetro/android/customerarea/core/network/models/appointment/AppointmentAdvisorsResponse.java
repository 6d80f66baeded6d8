/*
 * Wraps a server reply with two lists, phone numbers under numsTel and advisors under conseillers.
 * Parceling writes both as typed lists, phone numbers first, and the Parcel constructor rebuilds
 * them in that same order through each element type's CREATOR.
 */
package fr.caldetro.android.customerarea.core.network.models.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

import java.util.ArrayList;

/**
 * Model class of response for the list of advisors and phone numbers.
 */
public class AppointmentAdvisorsResponse extends BaseResponseWithError implements Parcelable {

    /**
     * Held as a concrete ArrayList, which is the type createTypedArrayList returns.
     */
    @JsonProperty("numsTel")
    private ArrayList<AppointmentPhoneNumber> mPhoneNumberList;
    @JsonProperty("conseillers")
    private ArrayList<AppointmentAdvisor> mAdvisorList;

    public ArrayList<AppointmentPhoneNumber> getPhoneNumberList() {
        return mPhoneNumberList;
    }

    public void setPhoneNumberList(ArrayList<AppointmentPhoneNumber> phoneNumberList) {
        mPhoneNumberList = phoneNumberList;
    }

    public ArrayList<AppointmentAdvisor> getAdvisorList() {
        return mAdvisorList;
    }

    public void setAdvisorList(ArrayList<AppointmentAdvisor> advisorList) {
        mAdvisorList = advisorList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Phone numbers go first and advisors second, and the constructor must read them in this
        // same order. Each list is written with a length prefix, where -1 marks a null list.
        dest.writeTypedList(mPhoneNumberList);
        dest.writeTypedList(mAdvisorList);
    }

    public AppointmentAdvisorsResponse() {
    }

    protected AppointmentAdvisorsResponse(Parcel in) {
        // Returns null when a null list was written, otherwise a new ArrayList built element by
        // element with AppointmentPhoneNumber.CREATOR.
        mPhoneNumberList = in.createTypedArrayList(AppointmentPhoneNumber.CREATOR);
        // The advisor list is read second because it was written second, using
        // AppointmentAdvisor.CREATOR.
        mAdvisorList = in.createTypedArrayList(AppointmentAdvisor.CREATOR);
    }

    public static final Parcelable.Creator<AppointmentAdvisorsResponse> CREATOR = new Parcelable.Creator<AppointmentAdvisorsResponse>() {
        @Override
        public AppointmentAdvisorsResponse createFromParcel(Parcel source) {
            return new AppointmentAdvisorsResponse(source);
        }

        @Override
        public AppointmentAdvisorsResponse[] newArray(int size) {
            return new AppointmentAdvisorsResponse[size];
        }
    };

}
