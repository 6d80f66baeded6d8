/*
 * Request body for IBAN scanning: Jackson writes rib under the key rib, and the value may be null.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers.scaniban

import com.fasterxml.jackson.annotation.JsonProperty

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError

data class ScanIbanBodyRequest(
    @JsonProperty("rib") var rib: String?
) : BaseResponseWithError()
