/*
 * Wraps the text body of a push alert, bound from the JSON "body" key and carried through a Parcel
 * as one nullable string.
 */
package fr.caldetro.android.customerarea.core.network.models.milerix.push

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

class MileRixPushExtraApsBody() : Parcelable {
    @JsonProperty("body")
    var body: String? = null

    constructor(parcel: Parcel) : this() {
        // There is only one field here, so any new field must be added to both this constructor
        // and writeToParcel in the same position.
        body = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(body)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MileRixPushExtraApsBody> {
        override fun createFromParcel(parcel: Parcel): MileRixPushExtraApsBody {
            return MileRixPushExtraApsBody(parcel)
        }

        override fun newArray(size: Int): Array<MileRixPushExtraApsBody?> {
            return arrayOfNulls(size)
        }
    }
}
