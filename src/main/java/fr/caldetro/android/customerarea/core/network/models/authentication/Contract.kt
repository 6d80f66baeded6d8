package fr.caldetro.android.customerarea.core.network.models.authentication

import android.os.Parcel
import android.os.Parcelable

/**
 * One contract of the user, as listed by the login: its number, its type (e.g. CLI, CLA) and its
 * opening date. Passed between screens as a parcel.
 */
data class Contract(
    val type: String?,
    val id: String?,
    val openingDate: String?
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(id)
        parcel.writeString(openingDate)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Contract> {
        override fun createFromParcel(parcel: Parcel): Contract = Contract(parcel)

        override fun newArray(size: Int): Array<Contract?> = arrayOfNulls(size)
    }
}
