/*
 * One past card operation from JSON, with date, amount and sign all kept as nullable strings.
 */
package fr.caldetro.android.customerarea.core.network.models.operations

import com.fasterxml.jackson.annotation.JsonProperty

data class CardOldOperation(
    @JsonProperty("dateAchat") val date: String?,
    @JsonProperty("libelle") val label: String?,
    @JsonProperty("montant") val amount: String?,
    @JsonProperty("montantSigne") val sign: String?
)
