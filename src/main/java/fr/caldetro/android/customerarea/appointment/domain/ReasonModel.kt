/*
 * Carries one appointment reason with its nature and a duration per meeting mode, and lets it
 * travel through a Parcel between Android components.
 */
package fr.caldetro.android.customerarea.appointment.domain

import android.os.Parcel
import android.os.Parcelable
import fr.caldetro.android.customerarea.utils.KParcelable

data class ReasonModel(val reasonCode: Double,
                       val reasonLabel: String,
                       val natureCode: Double,
                       val natureLabel: String,
                       val agencyDuration: Double,
                       val phoneDuration: Double,
                       val visioDuration: Double) : KParcelable {

    /**
     * Fields are read in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later value. A null string reads back as an empty one.
     */
    constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            parcel.readString() ?: "",
            parcel.readDouble(),
            parcel.readString() ?: "",
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(reasonCode)
        parcel.writeString(reasonLabel)
        parcel.writeDouble(natureCode)
        parcel.writeString(natureLabel)
        parcel.writeDouble(agencyDuration)
        parcel.writeDouble(phoneDuration)
        parcel.writeDouble(visioDuration)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<ReasonModel> {
        override fun createFromParcel(parcel: Parcel): ReasonModel {
            return ReasonModel(parcel)
        }

        override fun newArray(size: Int): Array<ReasonModel?> {
            return arrayOfNulls(size)
        }
    }
}
