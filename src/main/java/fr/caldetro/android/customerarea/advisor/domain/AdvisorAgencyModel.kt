package fr.caldetro.android.customerarea.advisor.domain

/**
 * This data class represents the agency and the advisor for the UI
 * @property agency Agency domain model
 * @property advisor Advisor domain model
 */
data class AdvisorAgencyModel(
    val advisor: AdvisorModel,
    val agency: AgencyModel,
)
