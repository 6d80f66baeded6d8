/*
 * Maps an enrolment start reply's uid and requestId from JSON; error fields come from the parent
 * class.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment

import com.fasterxml.jackson.annotation.JsonProperty

data class InitResponse(
    @JsonProperty("uid") val uid: String?,
    @JsonProperty("requestId") val requestId: String?
) : StrongAuthenticationError()
