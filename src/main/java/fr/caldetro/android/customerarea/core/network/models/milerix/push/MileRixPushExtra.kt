/*
 * Models a push payload that Jackson fills from the JSON keys "idPush", "aps" and "datas", and
 * that can be passed through an Android Parcel. The nested aps and data objects are Parcelable
 * themselves and are written right after the id. The three fields therefore round-trip together.
 */
package fr.caldetro.android.customerarea.core.network.models.milerix.push

import android.os.Parcel
import android.os.Parcelable

import androidx.core.os.ParcelCompat

import com.fasterxml.jackson.annotation.JsonProperty

class MileRixPushExtra() : Parcelable {
    @JsonProperty("idPush")
    var idPush: Int? = null

    @JsonProperty("aps")
    var aps: MileRixPushExtraAps? = null

    @JsonProperty("datas")
    var data: MileRixPushExtraData? = null

    /**
     * Reads in the exact order writeToParcel writes: id, then aps, then data. Changing the order
     * on one side alone would misread every field after it.
     */
    constructor(parcel: Parcel) : this() {
        idPush = parcel.readValue(Int::class.java.classLoader) as? Int
        aps = ParcelCompat.readParcelable(
            parcel,
            MileRixPushExtraAps::class.java.classLoader,
            MileRixPushExtraAps::class.java
        )
        data = ParcelCompat.readParcelable(
            parcel,
            MileRixPushExtraData::class.java.classLoader,
            MileRixPushExtraData::class.java
        )
    }

    /**
     * Returns false when aps or badge is null, or when badge is any value other than 1, such as 2.
     */
    fun hasBadge(): Boolean {
        return aps?.badge == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(idPush)
        parcel.writeParcelable(aps, flags)
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MileRixPushExtra> {
        override fun createFromParcel(parcel: Parcel): MileRixPushExtra {
            return MileRixPushExtra(parcel)
        }

        override fun newArray(size: Int): Array<MileRixPushExtra?> {
            return arrayOfNulls(size)
        }
    }
}
