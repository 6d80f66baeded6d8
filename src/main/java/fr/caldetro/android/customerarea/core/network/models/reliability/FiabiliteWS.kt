/*
 * Maps a JSON object field by field onto a Kotlin data class through Jackson's @JsonProperty
 * names, with no logic beyond the generated data-class members.
 */
package fr.caldetro.android.customerarea.core.network.models.reliability

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is a nullable String, dates included, so values arrive unparsed and unchecked.
 */
data class FiabiliteWS(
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
    val topClientConnu: String?
)
