/*
 * Response pairing a list of past card operations with the current card.
 */
package fr.caldetro.android.customerarea.core.network.models.operations

import com.fasterxml.jackson.annotation.JsonProperty
import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError

/**
 * Unlike AccountOldCardsResponse, card here is an OldCardDelayed directly, not wrapped in
 * OldCardDeadline.
 */
data class CardOldOperationsResponse(
    @JsonProperty("listeOpeCB") val operationList: List<CardOldOperation>?,
    @JsonProperty("carteCourante") val card: OldCardDelayed?
) : BaseResponseWithError()
