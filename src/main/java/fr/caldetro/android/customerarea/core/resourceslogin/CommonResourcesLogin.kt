package fr.caldetro.android.customerarea.core.resourceslogin

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * data class to map [ResourcesLoginResponse]
 */
data class CommonResourcesLogin(
    @JsonProperty("OS") val os: String?,
    @JsonProperty("date_debut_validite") val dateDebutValidite: String?,
    @JsonProperty("date_fin_validite") val dateFinValidite: String?,
    @JsonProperty("url") val url: String?
)
