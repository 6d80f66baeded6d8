/*
 * Parcels the reasons list and then the context string; the Parcel constructor reads them back in
 * that same order.
 */
package fr.caldetro.android.customerarea.appointment.domain

import android.os.Parcel
import android.os.Parcelable
import fr.caldetro.android.customerarea.utils.KParcelable

/**
 * Reasons an appointment can be taken for, with the context they were fetched in.
 */
data class AppointmentReasonsModel(
    val reasons: List<ReasonModel>,
    val wsagdContext: String
) : KParcelable {

    /**
     * Each reason is rebuilt by ReasonModel.CREATOR. A null list becomes empty, and a null context
     * becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(ReasonModel.CREATOR) ?: emptyList(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeTypedList writes the count first, then each element.
        parcel.writeTypedList(reasons)
        parcel.writeString(wsagdContext)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AppointmentReasonsModel> {
        override fun createFromParcel(parcel: Parcel): AppointmentReasonsModel = AppointmentReasonsModel(parcel)

        override fun newArray(size: Int): Array<AppointmentReasonsModel?> = arrayOfNulls(size)
    }
}
