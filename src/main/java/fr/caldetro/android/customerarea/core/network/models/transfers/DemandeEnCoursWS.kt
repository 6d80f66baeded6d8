/*
 * Holds the state of a pending request as Jackson-bound nullable fields: a MontantWS value, a
 * cents figure kept as a String, several top flags, a failure count and a PaysWS list.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers

import com.fasterxml.jackson.annotation.JsonProperty
import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError

/**
 * nbEchecs is the only numeric field; when it is absent it stays null rather than zero, so callers
 * must choose how to treat null.
 */
data class DemandeEnCoursWS(
    @JsonProperty("newPlafMontantClient") val newPlafMontantClient: MontantWS?,
    @JsonProperty("dateEnvoiCourrier") val dateEnvoiCourrier: String?,
    @JsonProperty("topDemandeEncours") val topDemandeEncours: String?,
    @JsonProperty("topCourrier") val topCourrier: String?,
    @JsonProperty("nbEchecs") val nbEchecs: Int?,
    @JsonProperty("topPlafMontant") val topPlafMontant: String?,
    @JsonProperty("newMontantEnCents") val newMontantEnCents: String?,
    @JsonProperty("topPays") val topPays: String?,
    @JsonProperty("newlistPays") val newlistPays: List<PaysWS>?
) : BaseResponseWithError()
