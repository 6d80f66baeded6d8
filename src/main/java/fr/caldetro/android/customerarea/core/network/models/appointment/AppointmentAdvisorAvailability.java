/*
 * Describes one free slot with start and end times, date, day code and agency name, address and
 * code, kept as the raw strings from JSON without any parsing or checking. The seven strings are
 * parceled in declaration order, and the Parcel constructor reads them back in that same order.
 * AppointmentAdvisorAvailabilityResponse keeps these in a typed list and rebuilds them through
 * CREATOR.
 */
package fr.caldetro.android.customerarea.core.network.models.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Model class for an AppointmentAdvisorAvailability.
 */
public class AppointmentAdvisorAvailability implements Parcelable {

    @JsonProperty("heureDebutDispo")
    private String mStartHour;
    @JsonProperty("heureFinDispo")
    private String mEndHour;
    @JsonProperty("dateDispo")
    private String mDate;
    @JsonProperty("codeJourDispo")
    private String mDayCode;
    @JsonProperty("nomAgence")
    private String mAgencyName;
    @JsonProperty("adresseAgence")
    private String mAgencyAddress;
    /**
     * The JSON key agenceLieu is the same one that AppointmentDetailsResponse binds to
     * mAgencyPlace.
     */
    @JsonProperty("agenceLieu")
    private String mAgencyCode;


    public AppointmentAdvisorAvailability() {
    }

    /**
     * The arguments follow the field declaration order, so a caller must pass the times first,
     * then the date and day code, and the agency values last.
     */
    public AppointmentAdvisorAvailability(String startHour, String endHour, String date, String dayCode,
                                          String agencyName, String agencyAddress, String agencyCode) {
        mStartHour = startHour;
        mEndHour = endHour;
        mDate = date;
        mDayCode = dayCode;
        mAgencyName = agencyName;
        mAgencyAddress = agencyAddress;
        mAgencyCode = agencyCode;
    }

    /**
     * Reads the seven strings in the order writeToParcel writes them. Parcel strings may be null,
     * so a missing value comes back as null.
     */
    protected AppointmentAdvisorAvailability(Parcel in) {
        mStartHour = in.readString();
        mEndHour = in.readString();
        mDate = in.readString();
        mDayCode = in.readString();
        mAgencyName = in.readString();
        mAgencyAddress = in.readString();
        mAgencyCode = in.readString();
    }

    public String getStartHour() {
        return mStartHour;
    }

    public void setStartHour(String startHour) {
        mStartHour = startHour;
    }

    public String getEndHour() {
        return mEndHour;
    }

    public void setEndHour(String endHour) {
        mEndHour = endHour;
    }

    public String getDate() {
        return mDate;
    }

    public String getAgencyCode() {
        return mAgencyCode;
    }

    public void setAgencyCode(String agencyCode) {
        mAgencyCode = agencyCode;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public String getDayCode() {
        return mDayCode;
    }

    public void setDayCode(String dayCode) {
        mDayCode = dayCode;
    }

    public String getAgencyName() {
        return mAgencyName;
    }

    public void setAgencyName(String agencyName) {
        mAgencyName = agencyName;
    }

    public String getAgencyAddress() {
        return mAgencyAddress;
    }

    public void setAgencyAddress(String agencyAddress) {
        mAgencyAddress = agencyAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Start hour, end hour, date, day code, agency name, agency address and agency code, in
        // that order; swapping any two lines here without changing the constructor would exchange
        // values between fields.
        dest.writeString(mStartHour);
        dest.writeString(mEndHour);
        dest.writeString(mDate);
        dest.writeString(mDayCode);
        dest.writeString(mAgencyName);
        dest.writeString(mAgencyAddress);
        dest.writeString(mAgencyCode);
    }

    /**
     * AppointmentAdvisorAvailabilityResponse passes this creator to createTypedArrayList to
     * restore its list.
     */
    public static final Parcelable.Creator<AppointmentAdvisorAvailability> CREATOR = new Parcelable.Creator<AppointmentAdvisorAvailability>() {
        @Override
        public AppointmentAdvisorAvailability createFromParcel(Parcel in) {
            return new AppointmentAdvisorAvailability(in);
        }

        @Override
        public AppointmentAdvisorAvailability[] newArray(int size) {
            return new AppointmentAdvisorAvailability[size];
        }
    };
}
