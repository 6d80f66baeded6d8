/*
 * Jackson-mapped pair of nullable strings, read from the keys named in the @JsonProperty
 * annotations.
 */
package fr.caldetro.android.customerarea.core.network.models.card.savingsystem

import com.fasterxml.jackson.annotation.JsonProperty

data class Listeasc(
    @JsonProperty("CODASS-SYSEP")
    val codasssysep : String?,
    @JsonProperty("LIBASS-SYSEP")
    val libasssysep : String?)
