/*
 * Carries montantMinVir, isMontantValide and montant as nullable strings bound by Jackson, so
 * callers must parse them before comparing values, plus the inherited error fields.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers

import com.fasterxml.jackson.annotation.JsonProperty
import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError

data class CheckMontantResponse(
    @JsonProperty("montantMinVir") val montantMinVir: String?,
    @JsonProperty("isMontantValide") val isMontantValide: String?,
    @JsonProperty("montant") val montant: String?
) : BaseResponseWithError()
