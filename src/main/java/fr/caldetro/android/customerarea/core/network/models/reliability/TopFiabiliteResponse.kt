/*
 * Carries the same ten JSON properties as FiabiliteWS, with the same names and nullable String
 * types, but subclasses BaseResponseWithError so it fits where that base type is expected.
 */
package fr.caldetro.android.customerarea.core.network.models.reliability

import com.fasterxml.jackson.annotation.JsonProperty

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError

/**
 * Reached as the topFiabilite field of MobileFiabilisationResponse; its dates stay raw strings
 * with no parsing.
 */
data class TopFiabiliteResponse(
    @JsonProperty("idBel")
    val idBel: String?,
    @JsonProperty("topNumMobile")
    val topNumMobile: String?,
    @JsonProperty("topNumPerso")
    val topNumPerso: String?,
    @JsonProperty("topNumProfessionnel")
    val topNumProfessionnel: String?,
    @JsonProperty("topOtp")
    val topOtp: String?,
    @JsonProperty("dateCreation")
    val dateCreation: String?,
    @JsonProperty("dateValidation")
    val dateValidation: String?,
    @JsonProperty("dateModif")
    val dateModif: String?,
    @JsonProperty("dateAffEcr")
    val dateAffEcr: String?,
    @JsonProperty("topClientConnu")
    val topClientConnu: String?,
) : BaseResponseWithError()
