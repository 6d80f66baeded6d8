/*
 * Carries the reply of a PaysMontantList call: the full MontantWS and PaysWS lists next to the
 * client's own MontantWS and PaysWS list, plus a DemandeEnCoursWS.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers

import com.fasterxml.jackson.annotation.JsonProperty
import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError

/**
 * Lists can be null as well as empty, so an absent or null key differs from an empty JSON array.
 */
data class PaysMontantListResponse(
    @JsonProperty("demandeEnCours") val demandeEnCours: DemandeEnCoursWS?,
    @JsonProperty("listeAllMontant") val listeAllMontant: List<MontantWS>?,
    @JsonProperty("listeAllPays") val listeAllPays: List<PaysWS>?,
    @JsonProperty("montantClient") val montantClient: MontantWS?,
    @JsonProperty("listePaysClient") val listePaysClient: List<PaysWS>?
) : BaseResponseWithError()
