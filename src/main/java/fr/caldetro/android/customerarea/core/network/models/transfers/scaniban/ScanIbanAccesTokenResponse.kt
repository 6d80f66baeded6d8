/*
 * Jackson reads the JSON field access_token into scanAccessToken; the class extends
 * BaseResponseWithError, as the other scan models here do.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers.scaniban

import com.fasterxml.jackson.annotation.JsonProperty

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError

data class ScanIbanAccesTokenResponse(
    @JsonProperty("access_token")
    val scanAccessToken: String
) : BaseResponseWithError()
