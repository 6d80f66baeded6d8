/*
 * Holds one account entry read from JSON by Jackson; each field maps to the same-named key, and
 * all five are nullable.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.app2app

import com.fasterxml.jackson.annotation.JsonProperty

data class Account(
    @JsonProperty("iban")
    val iban: String?,
    @JsonProperty("accountName")
    val accountName: String?,
    @JsonProperty("holderName")
    val holderName: String?,
    @JsonProperty("lclCharges")
    val lclCharges: String?,
    @JsonProperty("otherCharges")
    val otherCharges: String?
)
