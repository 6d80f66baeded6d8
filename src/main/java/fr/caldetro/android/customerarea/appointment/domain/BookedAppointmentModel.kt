/*
 * Carries a booked appointment's display fields so that they can pass through an Android Parcel.
 * writeToParcel and the Parcel constructor must handle the seven strings in the same order. When
 * read as null, the first five fall back to empty strings, while place information and documents
 * stay nullable.
 */
package fr.caldetro.android.customerarea.appointment.domain

import android.os.Parcel
import android.os.Parcelable
import fr.caldetro.android.customerarea.utils.KParcelable

data class BookedAppointmentModel(
    var advisor: String,
    var date: String,
    var startHour: String,
    var endHour: String,
    var place: String,
    var placeInformation: String?,
    var documents: String?
) : KParcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(advisor)
        parcel.writeString(date)
        parcel.writeString(startHour)
        parcel.writeString(endHour)
        parcel.writeString(place)
        parcel.writeString(placeInformation)
        parcel.writeString(documents)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds this creator by the CREATOR name when it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BookedAppointmentModel> {
        override fun createFromParcel(parcel: Parcel): BookedAppointmentModel = BookedAppointmentModel(parcel)

        override fun newArray(size: Int): Array<BookedAppointmentModel?> = arrayOfNulls(size)
    }
}
