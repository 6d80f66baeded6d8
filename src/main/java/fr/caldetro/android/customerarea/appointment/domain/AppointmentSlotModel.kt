/*
 * Holds one appointment slot as a pair of start and end hour strings.
 */
package fr.caldetro.android.customerarea.appointment.domain

data class AppointmentSlotModel(
    val startHour: String,
    val endHour: String
)
