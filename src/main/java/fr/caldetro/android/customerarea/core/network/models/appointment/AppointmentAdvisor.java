/*
 * Describes one advisor by index, civility, surname, first name and online flag, and builds short
 * and full display strings from these parts. Parceling writes the five values in declaration
 * order, storing the boolean as a byte, and the Parcel constructor reads them back in that same
 * order. AppointmentAdvisorsResponse stores these objects in a list and restores them through
 * CREATOR.
 */
package fr.caldetro.android.customerarea.core.network.models.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Model class for an AppointmentAdvisor.
 */
public class AppointmentAdvisor implements Parcelable {

    @JsonProperty("index")
    private int mIndex;
    @JsonProperty("civilite")
    private String mCivility;
    @JsonProperty("nom")
    private String mName;
    @JsonProperty("prenom")
    private String mFirstName;
    @JsonProperty("enLigne")
    private boolean mOnLine;

    public AppointmentAdvisor() {
    }

    /**
     * The read order must stay identical to writeToParcel, and the final byte becomes mOnLine,
     * where nonzero means true.
     */
    protected AppointmentAdvisor(Parcel in) {
        mIndex = in.readInt();
        mCivility = in.readString();
        mName = in.readString();
        mFirstName = in.readString();
        mOnLine = in.readByte() != 0;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public String getCivility() {
        return mCivility;
    }

    public void setCivility(String civility) {
        mCivility = civility;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public boolean isOnLine() {
        return mOnLine;
    }

    public void setOnLine(boolean onLine) {
        mOnLine = onLine;
    }

    /**
     * Civility and surname joined by one space, so "Mme" and "Martin" give "Mme Martin"; the first
     * name is left out.
     */
    public String getShortName() {
        return mCivility + " " + mName;
    }

    /**
     * Same as getShortName but with the first name between civility and surname, so the result is
     * "Mme Anne Martin". A null part prints as "null".
     */
    public String getDisplayName() {
        return mCivility + " " + mFirstName + " " + mName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mIndex);
        dest.writeString(mCivility);
        dest.writeString(mName);
        dest.writeString(mFirstName);
        // The boolean travels as byte 1 or 0, after the three strings.
        dest.writeByte(mOnLine ? (byte) 1 : (byte) 0);
    }

    /**
     * AppointmentAdvisorsResponse passes this creator to createTypedArrayList to rebuild its
     * advisor list.
     */
    public static final Parcelable.Creator<AppointmentAdvisor> CREATOR = new Parcelable.Creator<AppointmentAdvisor>() {
        @Override
        public AppointmentAdvisor createFromParcel(Parcel in) {
            return new AppointmentAdvisor(in);
        }

        @Override
        public AppointmentAdvisor[] newArray(int size) {
            return new AppointmentAdvisor[size];
        }
    };
}
