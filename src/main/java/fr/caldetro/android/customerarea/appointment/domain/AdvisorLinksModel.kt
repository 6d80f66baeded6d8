/*
 * Immutable holder pairing an advisor message with a link-visibility flag.
 */
package fr.caldetro.android.customerarea.appointment.domain

data class AdvisorLinksModel(
	val message: String,
	val otherAvailabilitiesLinkVisible: Boolean)
