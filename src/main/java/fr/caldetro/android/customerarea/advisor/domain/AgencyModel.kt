package fr.caldetro.android.customerarea.advisor.domain

import kotlin.Pair

/**
 * This data class represents the agency for the UI
 * @property name Agency name
 * @property phoneNumber Agency phone number
 * @property openingStatus Agency opening status
 * @property schedules Agency schedules
 * @property address Agency address
 * @property latLng Agency latitude/longitude
 * @property services Agency services
 */
data class AgencyModel(
    val name: String?,
    val phoneNumber: String?,
    val openingStatus: AgencyOpeningStatusModel?,
    val schedules: List<AgencyScheduleModel>,
    val address: String?,
    val latLng: Pair<Double, Double>?,
    val services: List<AgencyServiceModel>,
)
