/*
 * Groups a required strong-authentication flag with optional lists of strings and AfContext pairs,
 * each bound to its JSON key.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.app2app

import com.fasterxml.jackson.annotation.JsonProperty

data class Afc(
    @JsonProperty("psuStrongAuthentication")
    val psuStrongAuthentication: Boolean,
    @JsonProperty("smsInfosData")
    val smsInfosData: List<String>?,
    @JsonProperty("context")
    val context: List<AfContext>?
)
