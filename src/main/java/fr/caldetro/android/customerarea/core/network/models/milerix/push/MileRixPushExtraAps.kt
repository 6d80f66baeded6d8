/*
 * Holds the alert body and badge count nested under a push payload's "aps" key. Both fields are
 * parcelled in a fixed order, alert first and then badge.
 */
package fr.caldetro.android.customerarea.core.network.models.milerix.push

import android.os.Parcel
import android.os.Parcelable

import androidx.core.os.ParcelCompat

import com.fasterxml.jackson.annotation.JsonProperty

class MileRixPushExtraAps() : Parcelable {
    @JsonProperty("alert")
    var alert: MileRixPushExtraApsBody? = null

    @JsonProperty("badge")
    var badge: Int? = null

    constructor(parcel: Parcel) : this() {
        alert = ParcelCompat.readParcelable(
            parcel,
            MileRixPushExtraApsBody::class.java.classLoader,
            MileRixPushExtraApsBody::class.java
        )
        // When a null badge was written, readValue gives null, so the safe cast keeps a missing
        // badge as null instead of turning it into 0.
        badge = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * This order must match the order used in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(alert, flags)
        parcel.writeValue(badge)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MileRixPushExtraAps> {
        override fun createFromParcel(parcel: Parcel): MileRixPushExtraAps {
            return MileRixPushExtraAps(parcel)
        }

        override fun newArray(size: Int): Array<MileRixPushExtraAps?> {
            return arrayOfNulls(size)
        }
    }
}
