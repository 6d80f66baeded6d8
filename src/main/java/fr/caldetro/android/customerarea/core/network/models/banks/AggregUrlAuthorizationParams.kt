/*
 * Pairs a connection id with widget parameters. The @JsonCreator constructor reads them, and the
 * getter annotations write them under the same snake_case keys.
 */
package fr.caldetro.android.customerarea.core.network.models.banks

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class AggregUrlAuthorizationParams @JsonCreator constructor(
    @get:JsonProperty("id_connexion")
    @JsonProperty("id_connexion")
    val connectionId: String?,
    @get:JsonProperty("parametres_widget")
    @JsonProperty("parametres_widget")
    val params: AggregParametersWidget
)
