package fr.caldetro.android.customerarea.core.resourceslogin

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * data class to map [ResourcesLoginResponse]
 */
data class AppIcon(
    @JsonProperty("date_debut_validite") val dateDebutValidite: String?,
    @JsonProperty("date_fin_validite") val dateFinValidite: String?,
    @JsonProperty("id") val id: String?,
    @JsonProperty("message") val message: String?
)
