/*
 * Holds the result of an IBAN scan: Jackson fills iban and message from the JSON keys of the same
 * names, and both are nullable.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers.scaniban

import com.fasterxml.jackson.annotation.JsonProperty

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError

data class ScanIbanResponse(
    @JsonProperty("iban") var iban: String?,
    @JsonProperty("message") var message: String?
) : BaseResponseWithError()
