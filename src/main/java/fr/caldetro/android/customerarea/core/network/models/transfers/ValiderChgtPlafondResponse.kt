/*
 * Response pairing a nullable Int nbEchecs with isCodeValid, which Jackson maps as a nullable
 * String rather than a Boolean.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers

import com.fasterxml.jackson.annotation.JsonProperty
import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError

data class ValiderChgtPlafondResponse(
    @JsonProperty("nbEchecs") val nbEchecs: Int?,
    @JsonProperty("isCodeValid") val isCodeValid: String?
) : BaseResponseWithError()
