package fr.caldetro.android.customerarea.models.synthesis.card

import fr.caldetro.android.customerarea.core.network.requests.card.DeferredDebitCardQuery.GetDDCard

/**
 * The deferred debit cards of the synthesis: isSuccess is false when they could not be loaded, so
 * the accounts are shown without them.
 */
class DeferredCardsWrapper @JvmOverloads constructor(
    val isSuccess: Boolean,
    val cards: List<GetDDCard?>? = null
)
