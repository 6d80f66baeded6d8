/*
 * Jackson binds the JSON key idBel to one nullable string.
 */
package fr.caldetro.android.customerarea.core.network.models.graphqlauth

import com.fasterxml.jackson.annotation.JsonProperty

data class WarbelContextProviderMobileResponse(
    @JsonProperty("idBel")
    val idBel: String?
)
