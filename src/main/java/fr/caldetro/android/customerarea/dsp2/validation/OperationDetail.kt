/*
 * One Jackson-mapped detail line of an operation, with all fields kept as nullable strings.
 * getDetailOperation matches entries on key or type.
 */
package fr.caldetro.android.customerarea.dsp2.validation

import com.fasterxml.jackson.annotation.JsonProperty

data class OperationDetail(
    @JsonProperty("cle") val key: String?,
    @JsonProperty("libelle") val label: String?,
    @JsonProperty("texte") val text: String?,
    @JsonProperty("position") val position: String?,
    @JsonProperty("type") val type: String?,
    @JsonProperty("currencyname") val currencyName: String?,
    @JsonProperty("curunitnb") val curunitnb: String?,
    @JsonProperty("amttrans") val amttrans: String?
)
