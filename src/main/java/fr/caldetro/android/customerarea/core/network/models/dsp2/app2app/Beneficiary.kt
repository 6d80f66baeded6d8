/*
 * Jackson-mapped value that holds a beneficiary's name, IBAN and country, all nullable; unlike the
 * response classes, it extends no base class.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.app2app

import com.fasterxml.jackson.annotation.JsonProperty

data class Beneficiary(
    @JsonProperty("name")
    val name: String?,

    @JsonProperty("iban")
    val iban: String?,

    @JsonProperty("country")
    val country: String?
)
