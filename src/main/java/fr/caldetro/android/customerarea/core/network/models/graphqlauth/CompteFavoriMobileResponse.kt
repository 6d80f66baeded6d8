/*
 * Jackson binds a JSON object whose optional compteFavori key holds three nullable strings, and an
 * absent or null key leaves the matching property null.
 */
package fr.caldetro.android.customerarea.core.network.models.graphqlauth

import com.fasterxml.jackson.annotation.JsonProperty

data class CompteFavoriMobileResponse(
    @JsonProperty("compteFavori")
    val compteFavori: CompteFavori?
) {

    @Suppress("PMD.UnusedPrivateField")
    data class CompteFavori(

        @JsonProperty("agence")
        val agence: String?,

        @JsonProperty("compte")
        val compte: String?,

        @JsonProperty("lettreCle")
        val lettreCle: String?
    )
}
