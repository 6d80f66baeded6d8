/*
 * Pairs a type string with an optional Data payload and carries both through an Android Parcel.
 * writeToParcel writes the type and then data as a nested Parcelable, and the parcel constructor
 * reads them back in that order.
 */
package fr.caldetro.android.customerarea.models.messaging

import android.os.Parcel
import android.os.Parcelable

import androidx.core.os.ParcelCompat

import fr.caldetro.android.customerarea.utils.KParcelable

data class InitMessaging(
    val type: String,
    val data: Data? = null
) : KParcelable {
    constructor(parcel: Parcel) : this(
        type = parcel.readString() ?: "",
        data = ParcelCompat.readParcelable(parcel, Data::class.java.classLoader, Data::class.java)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        // writeParcelable accepts null here.
        dest.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InitMessaging> {
        const val AUTHENTICATION = "authentication"
        const val DOWNLOAD_ATTACHMENT = "download_file"

        override fun createFromParcel(parcel: Parcel): InitMessaging {
            return InitMessaging(parcel)
        }

        override fun newArray(size: Int): Array<InitMessaging?> {
            return arrayOfNulls(size)
        }
    }
}
