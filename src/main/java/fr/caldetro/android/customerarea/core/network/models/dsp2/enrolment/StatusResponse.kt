/*
 * Maps a status-only reply from JSON; an absent key leaves status null.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment

import com.fasterxml.jackson.annotation.JsonProperty

data class StatusResponse(
    @JsonProperty("status") val status: String?
) : StrongAuthenticationError()
