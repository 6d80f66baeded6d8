/*
 * Pairs a client phone number with its index and makes the pair parcelable. The index is written
 * as a double before the number, and the Parcel constructor reads them back in that same order,
 * turning a null number into an empty string.
 */
package fr.caldetro.android.customerarea.appointment.domain

import android.os.Parcel
import android.os.Parcelable

data class ClientPhoneNumberModel(
    val phoneNumberIndex: Double,
    val phoneNumber: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(phoneNumberIndex)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ClientPhoneNumberModel> {
        override fun createFromParcel(parcel: Parcel): ClientPhoneNumberModel = ClientPhoneNumberModel(parcel)

        override fun newArray(size: Int): Array<ClientPhoneNumberModel?> = arrayOfNulls(size)
    }
}
