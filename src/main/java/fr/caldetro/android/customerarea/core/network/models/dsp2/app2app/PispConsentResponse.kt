/*
 * Immutable Jackson-mapped consent reply that extends App2AppResponseWithError. Each of its own
 * fields is nullable, so any of them may be absent.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.app2app

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key tpp_name is snake_case while the property is tppName, and the annotation maps one
 * to the other.
 */
data class PispConsentResponse(
    @JsonProperty("rsc") val rsc: String?,
    @JsonProperty("tpp_name") val tppName: String?,
    @JsonProperty("talratia") val talratia: Talratia?,
    @JsonProperty("equipement") val equipement: String?,
    @JsonProperty("device") val device: Device?,
    @JsonProperty("uid") val uid: String?,
    @JsonProperty("requestId") val requestId: String?
) : App2AppResponseWithError()
