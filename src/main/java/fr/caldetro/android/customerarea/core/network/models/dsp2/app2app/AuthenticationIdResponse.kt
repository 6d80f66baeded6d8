/*
 * Response that holds a single nullable keyboard string and extends App2AppResponseWithError.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.app2app

import com.fasterxml.jackson.annotation.JsonProperty

data class AuthenticationIdResponse(
    @JsonProperty("keyboard")
    val keyboard: String?
) : App2AppResponseWithError()
