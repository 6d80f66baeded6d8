package fr.caldetro.android.customerarea.app2app.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Contains required information to start App2App process
 * @param cid configuration app Id (cid)
 * @param tppName Service Provider name
 * @param tppId Service Provider ID
 * @param redirectUri URI used for redirection at the end of the App2App process
 * @param context App2App link context
 */

data class TppRequest(val cid: String, val tppName: String, val tppId: String?, val redirectUri: String, val context: App2AppContext) :
    Parcelable {
    /**
     * Reads in the same order writeToParcel writes. Null strings for non-null fields become "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()?: "",
        parcel.readString()?: "",
        parcel.readString(),
        parcel.readString()?: "",
        App2AppContext.values()[parcel.readInt()]
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cid)
        parcel.writeString(tppName)
        parcel.writeString(tppId)
        parcel.writeString(redirectUri)
        parcel.writeInt(context.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The CREATOR name is what Android looks up to rebuild parcels.
     */
    companion object CREATOR : Parcelable.Creator<TppRequest> {
        override fun createFromParcel(parcel: Parcel): TppRequest {
            return TppRequest(parcel)
        }

        override fun newArray(size: Int): Array<TppRequest?> {
            return arrayOfNulls(size)
        }
    }
}
