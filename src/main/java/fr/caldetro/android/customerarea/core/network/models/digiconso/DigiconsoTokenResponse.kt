package fr.caldetro.android.customerarea.core.network.models.digiconso

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The token response.
 *
 * @property urlParcours The url of the journey.
 * @property jetonNni The jetonNni.
 */
data class DigiconsoTokenResponse(
    @JsonProperty("urlParcours") val urlParcours: String?,
    @JsonProperty("jetonNni") val jetonNni: String?
)
