/*
 * Jackson-mapped reply for disabling card saving: one nullable INDACVSYSEPG string plus the error
 * fields inherited from BaseResponseWithError.
 */
package fr.caldetro.android.customerarea.core.network.models.card.savingsystem

import com.fasterxml.jackson.annotation.JsonProperty
import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError

data class CardSavingDisableResponse (
    @JsonProperty("INDACVSYSEPG")
    val indacvsysepg: String?
) : BaseResponseWithError()
