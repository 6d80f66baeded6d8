/*
 * Maps a finalisation reply's status and correlation id from JSON, alongside the inherited error
 * fields.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment

import com.fasterxml.jackson.annotation.JsonProperty

data class FinalisationResponse(
    @JsonProperty("status") val status: String?,
    @JsonProperty("correlationId") val correlationId: String?
) : StrongAuthenticationError()
