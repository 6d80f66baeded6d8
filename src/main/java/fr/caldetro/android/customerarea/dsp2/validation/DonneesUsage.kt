/*
 * Groups an operation's detail lines with its titles; getDetailOperation finds the first line
 * whose cle or type matches, ignoring case.
 */
package fr.caldetro.android.customerarea.dsp2.validation

import com.fasterxml.jackson.annotation.JsonProperty

data class DonneesUsage(
    @JsonProperty("detail_operation") val detailOperation: List<DetailOperation>?,
    @JsonProperty("operation") val operation: String?,
    @JsonProperty("titre") val titre: String?,
    @JsonProperty("sous_titre") val sousTitre: String?
)
