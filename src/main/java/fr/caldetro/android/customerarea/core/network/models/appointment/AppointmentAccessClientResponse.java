/*
 * Carries two boolean flags read from the keys accesPriseRDV and dispoPriseRDV, and parcels them
 * as one byte each.
 */
package fr.caldetro.android.customerarea.core.network.models.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

/**
 * Model class of response access and availability to customer meeting.
 */
public class AppointmentAccessClientResponse extends BaseResponseWithError implements Parcelable {

    @JsonProperty("accesPriseRDV")
    private boolean mAccessible;
    @JsonProperty("dispoPriseRDV")
    private boolean mAvailable;

    public boolean isAccessible() {
        return mAccessible;
    }

    public void setAccessible(boolean accessible) {
        mAccessible = accessible;
    }

    public boolean isAvailable() {
        return mAvailable;
    }

    public void setAvailable(boolean available) {
        mAvailable = available;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is stored as byte 1 or 0, first the access flag and then the availability
        // flag, which is the order the private Parcel constructor reads them in.
        dest.writeByte(mAccessible ? (byte) 1 : (byte) 0);
        dest.writeByte(mAvailable ? (byte) 1 : (byte) 0);
    }

    /**
     * Jackson uses this no-argument constructor to create the object before it sets the two
     * annotated fields.
     */
    public AppointmentAccessClientResponse() {
    }

    private AppointmentAccessClientResponse(Parcel in) {
        // Any nonzero byte reads back as true.
        mAccessible = in.readByte() != 0;
        mAvailable = in.readByte() != 0;
    }

    /**
     * It rebuilds instances through the private Parcel constructor, which only this creator can
     * reach from outside the class.
     */
    public static final Parcelable.Creator<AppointmentAccessClientResponse> CREATOR = new Parcelable.Creator<AppointmentAccessClientResponse>() {
        @Override
        public AppointmentAccessClientResponse createFromParcel(Parcel source) {
            return new AppointmentAccessClientResponse(source);
        }

        @Override
        public AppointmentAccessClientResponse[] newArray(int size) {
            return new AppointmentAccessClientResponse[size];
        }
    };
}
