package fr.caldetro.android.customerarea.advisor.domain

/**
 * This data class represents the agency schedule for the UI
 * @property weekDay Agency schedule week day
 * @property morning Agency schedule morning hours
 * @property afternoon Agency schedule afternoon hours
 * @property highlight Is this schedule highlight
 */
data class AgencyScheduleModel(
    val weekDay: String,
    val morning: String,
    val afternoon: String,
    val highlight: Boolean = false,
)
