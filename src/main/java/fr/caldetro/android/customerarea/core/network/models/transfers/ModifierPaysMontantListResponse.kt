/*
 * Carries the reply of a ModifierPaysMontantList call. Jackson fills each constructor parameter
 * from the JSON key named in its @JsonProperty, nesting one MontantWS and a list of PaysWS.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers

import com.fasterxml.jackson.annotation.JsonProperty
import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError

/**
 * No field is checked or converted here, and any may be null. The top fields are plain Strings,
 * newMontantEnCents is text while nbEchecs is an Int, so callers interpret each one.
 */
data class ModifierPaysMontantListResponse(
    @JsonProperty("newPlafMontantClient") val newPlafMontantClient: MontantWS?,
    @JsonProperty("newListPays") val newListPays: List<PaysWS>?,
    @JsonProperty("topPlafMontant") val topPlafMontant: String?,
    @JsonProperty("topDemandeEnCours") val topDemandeEnCours: String?,
    @JsonProperty("nbEchecs") val nbEchecs: Int?,
    @JsonProperty("newMontantEnCents") val newMontantEnCents: String?,
    @JsonProperty("topCourrier") val topCourrier: String?,
    @JsonProperty("topPays") val topPays: String?,
    @JsonProperty("dateEnvoiCourrier") val dateEnvoiCourrier: String?
) : BaseResponseWithError()
