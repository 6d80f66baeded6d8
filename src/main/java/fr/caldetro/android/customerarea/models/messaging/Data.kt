/*
 * Holds a messaging start-up payload with lists of supported quick actions and messages, and
 * carries it through an Android Parcel. writeToParcel writes the two strings and then the two
 * lists. The parcel constructor reads them back in that same order, so the two must change
 * together. CREATOR is the entry point the framework uses to rebuild instances or allocate arrays
 * of them.
 */
package fr.caldetro.android.customerarea.models.messaging

import android.os.Parcel
import android.os.Parcelable

import androidx.core.os.ParcelCompat

import fr.caldetro.android.customerarea.utils.KParcelable

data class Data (
    val initPayload : String,
    val userIdForAtInternet: String = "",
    val supportedQuickActions: List<String> = emptyList(),
    val supportedMessages: List<String> = emptyList(),
) : KParcelable{
    /**
     * A null string read from the parcel becomes an empty string, so both string fields are
     * non-null after a round trip.
     */
    constructor(parcel: Parcel) : this(
        initPayload = parcel.readString() ?: "",
        userIdForAtInternet = parcel.readString() ?: "",
        supportedQuickActions = mutableListOf<String>().apply {
            // Fills the new list in place and limits its elements to String.
            ParcelCompat.readList(parcel, this, String::class.java.classLoader, String::class.java)
        },
        supportedMessages = mutableListOf<String>().apply {
            ParcelCompat.readList(parcel, this, String::class.java.classLoader, String::class.java)
        },
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(initPayload)
        dest.writeString(userIdForAtInternet)
        // Written with writeList so that readList in the parcel constructor can read the values back
        dest.writeList(supportedQuickActions)
        dest.writeList(supportedMessages)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {

        override fun createFromParcel(parcel: Parcel): Data {
            return Data(parcel)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
