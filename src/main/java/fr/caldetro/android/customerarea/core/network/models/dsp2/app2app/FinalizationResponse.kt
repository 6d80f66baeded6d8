/*
 * Final-step response with nullable rsc and tpp_name, the same keys that CancelApp2AppResponse
 * holds as lateinit properties.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.app2app

import com.fasterxml.jackson.annotation.JsonProperty

data class FinalizationResponse(
    @JsonProperty("rsc")
    val rsc: String?,

    @JsonProperty("tpp_name")
    val tppName: String?
) : App2AppResponseWithError()
