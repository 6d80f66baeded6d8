/*
 * Carries a code and a payment amount between Android components as a Parcelable. The parcel
 * constructor reads a string and then an int, matching the order in which writeToParcel writes
 * them. CREATOR lets the framework rebuild instances and arrays.
 */
package fr.caldetro.android.customerarea.core.network.models.card

import android.os.Parcel
import android.os.Parcelable

class DerogatoryThresholdWrapper(val code: String?, val paymentAmount: Int) : Parcelable {
    /**
     * Changing the read order here without changing writeToParcel would mis-read the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeInt(paymentAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DerogatoryThresholdWrapper> {
        override fun createFromParcel(parcel: Parcel): DerogatoryThresholdWrapper {
            return DerogatoryThresholdWrapper(parcel)
        }

        override fun newArray(size: Int): Array<DerogatoryThresholdWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
