/*
 * JSON response that nests a TopFiabiliteResponse under topFiabilite beside plain string fields,
 * and extends BaseResponseWithError.
 */
package fr.caldetro.android.customerarea.core.network.models.reliability

import com.fasterxml.jackson.annotation.JsonProperty

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError

/**
 * Every field is nullable, so an absent nested object leaves topFiabilite null.
 */
data class MobileFiabilisationResponse(
    @JsonProperty("topFiabilite")
    val topFiabilite: TopFiabiliteResponse?,
    @JsonProperty("numMobile")
    val numMobile: String?,
    @JsonProperty("numPersonnel")
    val numPersonnel: String?,
    @JsonProperty("numProfessionnel")
    val numProfessionnel: String?,
    @JsonProperty("typeAffichage")
    val typeAffichage: String?,
) : BaseResponseWithError()
