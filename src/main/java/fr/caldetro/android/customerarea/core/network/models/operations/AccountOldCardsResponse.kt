/*
 * Jackson model of a response with a list of deadline entries and one current-card entry.
 */
package fr.caldetro.android.customerarea.core.network.models.operations

import com.fasterxml.jackson.annotation.JsonProperty
import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError

/**
 * Both fields are nullable types, so a key missing from the JSON can come through as null.
 */
data class AccountOldCardsResponse(
    @JsonProperty("listeEcheance") val cardDeadlineList: List<OldCardDeadline>?,
    @JsonProperty("carteCourante") val card: OldCardDeadline?
) : BaseResponseWithError()
