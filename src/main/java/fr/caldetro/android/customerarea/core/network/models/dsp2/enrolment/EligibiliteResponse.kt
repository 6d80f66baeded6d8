/*
 * Response with a nullable contacts list and a three-state eligibility flag, typed as a
 * StrongAuthenticationError subclass.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment

import com.fasterxml.jackson.annotation.JsonProperty

data class EligibiliteResponse(
    @JsonProperty("contacts") val contacts: List<String>?,
    @JsonProperty("eligibility") val eligibility: Boolean?
) : StrongAuthenticationError()
