/*
 * Holds the push payload's identifiers and destination, bound from snake_case JSON keys, and
 * parcels all four strings. getMileRixId turns the string id into an Int, logging and falling back
 * to -1 when that fails. The Parcel constructor and writeToParcel must list idMileRix, url,
 * campaignId and idHashed in the same order, because Parcel strings are read by position.
 */
package fr.caldetro.android.customerarea.core.network.models.milerix.push

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger

class MileRixPushExtraData() : Parcelable {
    @JsonProperty("id_milerix")
    var idMileRix: String? = null

    @JsonProperty("destination")
    var url: String? = null

    @JsonProperty("id_campagne")
    var campaignId: String? = null

    @JsonProperty("id_hashed")
    var idHashed: String? = null

    /**
     * This returns -1 and logs when idMileRix is null or not an integer, such as "12a". The
     * value "42" gives 42.
     */
    fun getMileRixId(): Int = try {
        // The !! turns a null id into an exception, so a null id takes the same -1 path as
        // malformed text.
        Integer.parseInt(idMileRix!!)
    } catch (e: Exception) {
        GlobalLogger.log(e)
        -1
    }

    constructor(parcel: Parcel) : this() {
        idMileRix = parcel.readString()
        url = parcel.readString()
        campaignId = parcel.readString()
        idHashed = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idMileRix)
        parcel.writeString(url)
        parcel.writeString(campaignId)
        parcel.writeString(idHashed)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MileRixPushExtraData> {
        override fun createFromParcel(parcel: Parcel): MileRixPushExtraData {
            return MileRixPushExtraData(parcel)
        }

        override fun newArray(size: Int): Array<MileRixPushExtraData?> {
            return arrayOfNulls(size)
        }
    }
}
