/*
 * Wraps a server reply that lists the free slots together with the appointment duration, an SMS
 * reminder flag and a count. Parceling writes the slot list first, as a typed list whose elements
 * use AppointmentAdvisorAvailability's own parceling, followed by the three scalar values. The
 * Parcel constructor reads them back in the same order.
 */
package fr.caldetro.android.customerarea.core.network.models.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

import java.util.List;

/**
 * Model class of response for availability of an advisor.
 */
public class AppointmentAdvisorAvailabilityResponse extends BaseResponseWithError implements Parcelable {

    @JsonProperty("listeDisponibilites")
    private List<AppointmentAdvisorAvailability> mAvailabilityList;
    @JsonProperty("dureeRDV")
    private String mDuration;
    @JsonProperty("rappelSMS")
    private boolean mSMSReminder;
    /**
     * The count arrives under its own JSON key, and nothing in this class compares it with the
     * size of mAvailabilityList.
     */
    @JsonProperty("nbrDisponibilites")
    private int mRangeNumber;

    public List<AppointmentAdvisorAvailability> getAvailabilityList() {
        return mAvailabilityList;
    }

    public void setAvailabilityList(List<AppointmentAdvisorAvailability> availabilityList) {
        mAvailabilityList = availabilityList;
    }

    public String getDuration() {
        return mDuration;
    }

    public void setDuration(String duration) {
        mDuration = duration;
    }

    public boolean isSMSReminder() {
        return mSMSReminder;
    }

    public void setSMSReminder(boolean SMSReminder) {
        mSMSReminder = SMSReminder;
    }

    public int getRangeNumber() {
        return mRangeNumber;
    }

    public void setRangeNumber(int rangeNumber) {
        mRangeNumber = rangeNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a length, or -1 for a null list, then each element without its
        // class name, so the reading side must know the element type.
        dest.writeTypedList(mAvailabilityList);
        dest.writeString(mDuration);
        // The reminder flag is stored as byte 1 or 0, and the constructor treats any nonzero byte
        // as true.
        dest.writeByte(mSMSReminder ? (byte) 1 : (byte) 0);
        dest.writeInt(mRangeNumber);
    }

    public AppointmentAdvisorAvailabilityResponse() {
    }

    /**
     * The read order must stay aligned with writeToParcel: list, duration, reminder byte, count.
     */
    protected AppointmentAdvisorAvailabilityResponse(Parcel in) {
        // createTypedArrayList reads the length written above, returns null for -1, and builds
        // each element with AppointmentAdvisorAvailability.CREATOR.
        mAvailabilityList = in.createTypedArrayList(AppointmentAdvisorAvailability.CREATOR);
        mDuration = in.readString();
        mSMSReminder = in.readByte() != 0;
        mRangeNumber = in.readInt();
    }

    public static final Parcelable.Creator<AppointmentAdvisorAvailabilityResponse> CREATOR = new Parcelable.Creator<AppointmentAdvisorAvailabilityResponse>() {
        @Override
        public AppointmentAdvisorAvailabilityResponse createFromParcel(Parcel source) {
            return new AppointmentAdvisorAvailabilityResponse(source);
        }

        @Override
        public AppointmentAdvisorAvailabilityResponse[] newArray(int size) {
            return new AppointmentAdvisorAvailabilityResponse[size];
        }
    };
}
