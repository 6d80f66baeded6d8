/*
 * Delayed-card details: a contract number, plus amount and sign as separate nullable strings.
 */
package fr.caldetro.android.customerarea.core.network.models.operations

import com.fasterxml.jackson.annotation.JsonProperty

data class OldCardDelayed(
    @JsonProperty("numeroContrat") val contractNumber: String?,
    @JsonProperty("montantEcheance") val amount: String?,
    @JsonProperty("signeMontantEcheance") val sign: String?
)
