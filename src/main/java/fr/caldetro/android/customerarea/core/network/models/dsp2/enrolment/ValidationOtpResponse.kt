/*
 * Maps an OTP validation reply (activation code, cloud card URL and request id) from the
 * lower-case JSON keys shown.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment

import com.fasterxml.jackson.annotation.JsonProperty

data class ValidationOtpResponse(
    @JsonProperty("activationcode") val activationcode: String?,
    @JsonProperty("cloudcardurl") val cloudcardurl: String?,
    @JsonProperty("requestid") val requestid: String?
) : StrongAuthenticationError()
