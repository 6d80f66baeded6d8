/*
 * Jackson builds it through the @JsonCreator constructor from id_banque, canal_definition_id,
 * url_redirection, mode_captif and selection_comptes. The @get annotations write the same keys
 * back out. Both flags default to false when constructed from Kotlin without them.
 */
package fr.caldetro.android.customerarea.core.network.models.banks

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class AggregParametersWidget @JsonCreator constructor(

    @get:JsonProperty("id_banque")
    @param:JsonProperty("id_banque") val mBankId: String?,

    @get:JsonProperty("canal_definition_id")
    @param:JsonProperty("canal_definition_id") val channelDefinitionId: String?,

    @get:JsonProperty("url_redirection")
    @param:JsonProperty("url_redirection") val redirectionUrl: String?,

    @get:JsonProperty("mode_captif")
    @param:JsonProperty("mode_captif") val captifMode: Boolean = false,

    @get:JsonProperty("selection_comptes")
    @param:JsonProperty("selection_comptes") val accountsSelection: Boolean = false
)
