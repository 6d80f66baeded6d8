/*
 * Response that Jackson fills with topDemande, two PaysWS lists and two MontantWS amounts, on top
 * of what BaseResponseWithError adds. Every property is nullable, so each read needs a null check.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers

import com.fasterxml.jackson.annotation.JsonProperty
import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError

data class RecupererPrecoResponse(
    @JsonProperty("topDemande") val topDemande: String?,
    @JsonProperty("listPaysPreco") val listPaysPreco: List<PaysWS>?,
    @JsonProperty("montantPreconisation") val montantPreconisation: MontantWS?,
    @JsonProperty("montantClient") val montantClient: MontantWS?,
    @JsonProperty("listPaysActuel") val listPaysActuel: List<PaysWS>?
) : BaseResponseWithError()
