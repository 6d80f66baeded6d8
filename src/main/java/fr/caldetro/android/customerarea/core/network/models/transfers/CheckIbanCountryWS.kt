/*
 * Holds seven nullable strings, each bound by @JsonProperty to its JSON key.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Some keys differ in casing from their properties, such as topIsInEEE for topIsInEee, so the
 * annotations keep binding correct across renames; the top* values are typed String, not Boolean.
 */
data class CheckIbanCountryWS(
    @JsonProperty(value = "codePaysOn3")
    val codePaysOn3: String?,

    @JsonProperty(value = "codePaysOn2")
    val codePaysOn2: String?,

    @JsonProperty(value = "libellePays")
    val libellePays: String?,

    @JsonProperty(value = "topIsInEEE")
    val topIsInEee: String?,

    @JsonProperty(value = "topIsInSEPAList")
    val topIsInSepaList: String?,

    @JsonProperty(value = "topIsBlackLister")
    val topIsBlackLister: String?,

    @JsonProperty(value = "topIsAffiche")
    val topIsAffiche: String?
)
