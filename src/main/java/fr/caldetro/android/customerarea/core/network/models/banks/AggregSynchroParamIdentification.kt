/*
 * Holds one identification parameter of a channel, read from the id and valeur_masquee keys.
 */
package fr.caldetro.android.customerarea.core.network.models.banks

import com.fasterxml.jackson.annotation.JsonProperty

data class AggregSynchroParamIdentification(
    @JsonProperty("id")
    val id: String?,
    @JsonProperty("valeur_masquee")
    val valeurMasquee: String?
)
