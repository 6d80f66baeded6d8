/*
 * Holds one entry that Jackson fills from the JSON keys libelle, code and code3char; each value
 * may be null.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers

import com.fasterxml.jackson.annotation.JsonProperty

data class PaysWS(
    @JsonProperty("libelle") val libelle:String?,
    @JsonProperty("code") val code:String?,
    @JsonProperty("code3char") val code3char:String?,
)
