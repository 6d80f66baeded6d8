/*
 * Single-field body whose non-null name is read and written by Jackson under the key
 * nom_connexion.
 */
package fr.caldetro.android.customerarea.core.network.models.banks

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class AggregRenameConnectionParams @JsonCreator constructor(
    @get:JsonProperty("nom_connexion")
    @param:JsonProperty("nom_connexion") val connectionName: String
)
