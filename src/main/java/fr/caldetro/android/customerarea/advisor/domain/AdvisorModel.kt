package fr.caldetro.android.customerarea.advisor.domain

/**
 * This data class represents the advisor for the UI
 * @property name Advisor name
 * @property phoneNumber Advisor phone number
 * @property addContactEnabled True if the advisor can be add in the phone user book else false
 */
data class AdvisorModel(
    val name: String?,
    val phoneNumber: String?,
    val addContactEnabled: Boolean,
)
