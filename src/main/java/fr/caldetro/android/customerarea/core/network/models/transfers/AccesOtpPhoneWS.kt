/*
 * Holds six strings that Jackson reads from JSON keys named exactly like the properties.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All properties are nullable, so callers must handle null for any key the payload omits or sets
 * to null.
 */
data class AccesOtpPhoneWS(
    @JsonProperty(value = "numFixeActuel")
    val numFixeActuel: String?,

    @JsonProperty(value = "typeTelFixe")
    val typeTelFixe: String?,

    @JsonProperty(value = "etatFixe")
    val etatFixe: String?,

    @JsonProperty(value = "numPortableActuel")
    val numPortableActuel: String?,

    @JsonProperty(value = "typeTelMobile")
    val typeTelMobile: String?,

    @JsonProperty(value = "etatMobile")
    val etatMobile: String?
)
