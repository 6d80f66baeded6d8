/*
 * Derives a gender flag and a display name from an advisor's civility and names.
 */
package fr.caldetro.android.customerarea.appointment.domain

data class AppointmentAdvisorModel(val index: Double,
		val civility: String,
		val firstName: String,
		val lastName: String) {
	val isMale: Boolean
	val displayName: String

	init {
		// Only "Mme", in any letter case, gives false; any other civility, even empty, gives true.
		isMale = !civility.equals("Mme", ignoreCase = true)
		displayName = "$civility $firstName $lastName"
	}
}
