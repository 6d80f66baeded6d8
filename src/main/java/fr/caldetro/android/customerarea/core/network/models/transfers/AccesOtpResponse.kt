/*
 * Carries a nested AccesOtpPhoneWS plus two strings, and inherits the fields BaseResponseWithError
 * defines.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers

import com.fasterxml.jackson.annotation.JsonProperty
import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError

/**
 * The nested telfiabilises object is nullable, so it needs a null check before its fields are
 * read.
 */
data class AccesOtpResponse(
    @JsonProperty(value = "telfiabilises")
    val telfiabilises: AccesOtpPhoneWS?,

    @JsonProperty(value = "numTelFixeMasque")
    val numTelFixeMasque: String?,

    @JsonProperty(value = "numTelMobileMasque")
    val numTelMobileMasque: String?
) : BaseResponseWithError()
