/*
 * Models one operation detail line, mapped by Jackson from the JSON keys in each annotation.
 */
package fr.caldetro.android.customerarea.dsp2.validation

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All fields are nullable, so callers must handle absent values.
 */
data class DetailOperation(
    @JsonProperty("cle") val cle: String?,
    @JsonProperty("libelle") val libelle: String?,
    @JsonProperty("texte") val texte: String?,
    @JsonProperty("position") val position: String?,
    @JsonProperty("type") val type: String?,
    @JsonProperty("currencyname") val currencyName: String?,
    @JsonProperty("curunitnb") val curunitnb: String?
)
