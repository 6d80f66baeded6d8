/*
 * Push payload extras that Jackson binds from JSON and that pass between Android components as a
 * Parcelable. writeToParcel writes the four string fields and the private constructor reads them
 * back in the same order, so any new field must be added to both at the same position. The milerix
 * id is stored as a string and is only parsed when it is read.
 */
package fr.caldetro.android.customerarea.core.network.models.milerix.push;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;

public class MileRixPushExtraDatas implements Parcelable {
    @JsonProperty("id_milerix")
    String mIdMilerix;
    @JsonProperty("destination")
    String mDestination;
    @JsonProperty("id_campagne")
    String mIdCampagne;
    @JsonProperty("id_hashed")
    String mIdHashed;

    public MileRixPushExtraDatas() {

    }

    private MileRixPushExtraDatas(@NonNull Parcel in) {
        mIdMilerix = in.readString();
        mDestination = in.readString();
        mIdCampagne = in.readString();
        mIdHashed = in.readString();
    }

    public int getMilerixId() {
        // Returns -1 when the stored id is null or not an integer, for example "abc". The parse
        // error is logged, not thrown.
        int result = -1;
        try {
            result = Integer.parseInt(mIdMilerix);
        } catch (Exception e) {
            GlobalLogger.log(e);
        }
        return result;
    }

    public String getUrl() {
        return mDestination;
    }

    public void setUrl(String destination) {
        mDestination = destination;
    }

    public String getCampaignId() {
        return mIdCampagne;
    }

    public void setCampaignId(String idCampagne) {
        mIdCampagne = idCampagne;
    }

    public void setMilerixId(String idMilerix) {
        mIdMilerix = idMilerix;
    }

    public void setIdHashed(@Nullable String idHashed) {
        mIdHashed = idHashed;
    }

    @Nullable
    public String getIdHashed() {
        return mIdHashed;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mIdMilerix);
        dest.writeString(mDestination);
        dest.writeString(mIdCampagne);
        dest.writeString(mIdHashed);
    }

    /**
     * Parcelable requires this creator; it rebuilds instances through the private parcel
     * constructor.
     */
    public static final Creator<MileRixPushExtraDatas> CREATOR = new Creator<MileRixPushExtraDatas>() {
        @Override
        public MileRixPushExtraDatas createFromParcel(Parcel in) {
            return new MileRixPushExtraDatas(in);
        }

        @Override
        public MileRixPushExtraDatas[] newArray(int size) {
            return new MileRixPushExtraDatas[size];
        }
    };

}
