/*
 * Holds agency, phone and visio durations as doubles and makes them Parcelable.
 */
package fr.caldetro.android.customerarea.appointment.domain

import android.os.Parcel
import android.os.Parcelable

data class AppointmentDurationModel(
		val agencyDuration: Double,
		val phoneDuration: Double,
		val visioDuration: Double)
	: Parcelable {

	/**
	 * The framework rebuilds instances through the Parcel constructor and gets arrays of nulls
	 * from newArray.
	 */
	companion object CREATOR : Parcelable.Creator<AppointmentDurationModel> {
		override fun createFromParcel(parcel: Parcel): AppointmentDurationModel
				= AppointmentDurationModel(parcel)

		override fun newArray(size: Int): Array<AppointmentDurationModel?>
				= arrayOfNulls(size)
	}

	/** Constructor used to read [AppointmentDurationModel] data from a [Parcel].  */
	constructor(parcel: Parcel)
		: this(parcel.readDouble(), parcel.readDouble(), parcel.readDouble())

	override fun describeContents(): Int
			= 0

	/**
	 * The doubles are written in declaration order, the same order the Parcel constructor reads
	 * them back; swapping two writes would silently exchange those durations.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		writeDouble(agencyDuration)
		writeDouble(phoneDuration)
		writeDouble(visioDuration)
	}
}
