/*
 * Carries Paylib transfer data (recipient phone and name, ceiling, activation phone) between
 * Android components through a Parcel. writeToParcel and the Parcel constructor must keep the same
 * field order, since CREATOR rebuilds instances through that constructor.
 */
package fr.caldetro.android.customerarea.models.paylib

import android.os.Parcel
import android.os.Parcelable

data class PaylibTransferModel(
    var phoneNumber: String? = null,
    var name: String? = null,
    var ceilingValue: Double? = null,
    var activationPhoneNumber: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        parcel.writeString(name)
        parcel.writeValue(ceilingValue)
        parcel.writeString(activationPhoneNumber)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaylibTransferModel> {
        override fun createFromParcel(parcel: Parcel): PaylibTransferModel {
            return PaylibTransferModel(parcel)
        }

        override fun newArray(size: Int): Array<PaylibTransferModel?> {
            return arrayOfNulls(size)
        }
    }
}
