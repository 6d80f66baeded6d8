/*
 * Jackson-mapped response that carries the device, equipement, requestId, tpp_name, talratia and
 * uid fields, and extends App2AppResponseWithError.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.app2app

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property is declared nullable, so callers must handle null for each one, including the
 * nested Device and Talratia objects.
 */
data class AuthenticationCodeResponse(
    @JsonProperty("device")
    val device: Device?,

    @JsonProperty("equipement")
    val equipement: String?,

    @JsonProperty("requestId")
    val requestId: String?,

    @JsonProperty("tpp_name")
    val tppName: String?,

    @JsonProperty("talratia")
    val talratia: Talratia?,

    @JsonProperty("uid")
    val uid: String?
) : App2AppResponseWithError()
