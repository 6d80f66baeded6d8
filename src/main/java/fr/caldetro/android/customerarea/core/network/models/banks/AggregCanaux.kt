/*
 * Jackson model that maps the JSON keys id and parametres_identification onto two nullable
 * read-only fields.
 */
package fr.caldetro.android.customerarea.core.network.models.banks

import com.fasterxml.jackson.annotation.JsonProperty

data class AggregCanaux(
    @field:JsonProperty("id") val id: String?,
    @field:JsonProperty("parametres_identification") val parametresIdentification: List<AggregCredentialsParams>?
)
