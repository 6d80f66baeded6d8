/*
 * Jackson-mapped group of three nullable strings, embedded in both the consent and the transfer
 * responses.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.app2app

import com.fasterxml.jackson.annotation.JsonProperty

data class Talratia(
    @JsonProperty("csid") val csid: String?,
    @JsonProperty("puid") val puid: String?,
    @JsonProperty("uid") val uid: String?
)
