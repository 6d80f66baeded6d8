/*
 * Holds the reply to an IBAN check, bound by Jackson from the JSON keys named in each annotation,
 * with any error fields coming from BaseResponseWithError.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers

import com.fasterxml.jackson.annotation.JsonProperty
import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError

/**
 * Each flag is a nullable String, not a Boolean, and each list may be null as well as empty, so
 * readers must check for both.
 */
data class CheckIbanResponse(
    @JsonProperty("isIbanValid") val isIbanValid: String?,
    @JsonProperty("listPaysHorsSepa") val listPaysHorsSepa: ArrayList<CheckIbanCountryWS>?,
    @JsonProperty("listPaysSepa") val listPaysSepa: ArrayList<CheckIbanCountryWS>?,
    @JsonProperty("isVirHorsSepa") val isVirHorsSepa: String?,
    @JsonProperty("isVirEtranger") val isVirEtranger: String?,
    @JsonProperty("isPaysValid") val isPaysValid: String?,
    @JsonProperty("listBanqueNoires") val listBanqueNoires: ArrayList<CheckIbanBankWS>?
) : BaseResponseWithError()
