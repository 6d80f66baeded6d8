/*
 * Holds the latest aggregation synchronization event, which Jackson fills from the "id", "date",
 * "type" and "details" JSON keys, and passes it between Android components as a Parcelable. The
 * type starts as UNTREATED, and getType turns a null type into UNTREATED, so readers always get an
 * enum value. writeToParcel and the Parcel constructor must use the same field order: id, date,
 * type ordinal, then details.
 */
package fr.caldetro.android.customerarea.core.network.models.banks;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.core.os.ParcelCompat;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AggregSynchroLastEvent implements Parcelable {

    @JsonProperty("id")
    private String mId;

    @JsonProperty("date")
    private String mDate;

    @JsonProperty("type")
    private AggregSynchroEventTypeEnum mType = AggregSynchroEventTypeEnum.UNTREATED;

    @JsonProperty("details")
    private AggregSynchroEventDetails mDetails;

    /**
     * Constructor.
     */
    public AggregSynchroLastEvent() {

    }

    /* ************************************************************************************************
    *                          Parcelable Override
    * ************************************************************************************************ */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mDate);
        // The type is sent as its ordinal. A null type is written as UNTREATED's ordinal, so the
        // reader always gets a valid index. Because ordinals follow declaration order, reordering
        // the enum's constants changes which value is read back.
        dest.writeInt(mType == null ? AggregSynchroEventTypeEnum.UNTREATED.ordinal() : mType.ordinal());
        dest.writeParcelable(mDetails, flags);
    }

    public AggregSynchroLastEvent(Parcel in) {
        mId = in.readString();
        mDate = in.readString();
        // Reads the fields in the same order writeToParcel wrote them. The ordinal is turned back
        // into a constant through values(), so ordinal 0 gives the first declared constant.
        mType = AggregSynchroEventTypeEnum.values()[in.readInt()];
        // The typed ParcelCompat read uses the details class's own class loader. Details written
        // as null by writeParcelable come back as null.
        mDetails = ParcelCompat.readParcelable(in, AggregSynchroEventDetails.class.getClassLoader(), AggregSynchroEventDetails.class);
    }

    public static final Parcelable.Creator<AggregSynchroLastEvent> CREATOR = new Parcelable.Creator<AggregSynchroLastEvent>() {
        @Override
        public AggregSynchroLastEvent createFromParcel(Parcel in) {
            return new AggregSynchroLastEvent(in);
        }

        @Override
        public AggregSynchroLastEvent[] newArray(int size) {
            return new AggregSynchroLastEvent[size];
        }
    };

    /* *****************************************************************************************
     *                          Getters / Setters
     * ***************************************************************************************** */
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    @NonNull
    public AggregSynchroEventTypeEnum getType() {
        // Turns a null type, possible after setType(null), into UNTREATED so the @NonNull contract
        // holds.
        return mType == null ? AggregSynchroEventTypeEnum.UNTREATED : mType;
    }

    public void setType(AggregSynchroEventTypeEnum type) {
        mType = type;
    }

    public AggregSynchroEventDetails getDetails() {
        return mDetails;
    }

    public void setDetails(AggregSynchroEventDetails details) {
        mDetails = details;
    }
}
