package fr.caldetro.android.customerarea.appointment.domain

/**
 * An appointment availability for a date.
 */
data class AppointmentAvailabilityModel(
		var dividerVisible : Boolean,
		var dateVisible : Boolean,
		val date: String,
		val slots: List<AppointmentSlotModel>,
		val agencyName: String?,
		val agencyCode: Double?,
		val agencyAddress: String?)
