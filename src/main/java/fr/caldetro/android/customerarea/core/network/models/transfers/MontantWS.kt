/*
 * Describes one amount entry nested in the transfer responses, with a helper that tells whether
 * Jackson left it entirely unfilled.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers

import com.fasterxml.jackson.annotation.JsonProperty

data class MontantWS(
    @JsonProperty("montant") val montant: Int?,
    @JsonProperty("montantCode") val montantCode: String?,
    @JsonProperty("dureePlafond") val dureePlafond: String?,
    @JsonProperty("montantEuro") val montantEuro: String?
) {
    /**
     * True only when all four fields are null; one field set, for example montant = 500 alone,
     * makes it false.
     */
    val isEmpty: Boolean
        get() = montant == null && montantCode == null && dureePlafond == null && montantEuro == null
}
