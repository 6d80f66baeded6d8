/*
 * Maps the single JSON key codeBanque to a nullable string.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers

import com.fasterxml.jackson.annotation.JsonProperty

data class CheckIbanBankWS(
    @JsonProperty(value = "codeBanque")
    val codeBanque: String?
)
