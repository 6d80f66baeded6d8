/*
 * Jackson-mapped eligibility reply carrying an optional device, contact list and reason; it
 * extends StrongAuthenticationError, so it can be used wherever that type is expected.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth

import com.fasterxml.jackson.annotation.JsonProperty

import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.StrongAuthenticationError

data class EligibleResponse(
    @JsonProperty("device")
    val device: Device?,
    @JsonProperty("contacts")
    val contacts: List<String>?,
    @JsonProperty("reason")
    val reason: String?
) : StrongAuthenticationError()
