package fr.caldetro.android.customerarea.models.synthesis.card

import fr.caldetro.android.customerarea.core.network.requests.card.DeferredDebitCardQuery

/**
 * The deferred debit cards of the accounts synthesis, and whether they could be loaded (the
 * synthesis still shows the accounts when they could not).
 */
class DeferredCardsWrapper @JvmOverloads constructor(
    val isLoaded: Boolean,
    val cards: List<DeferredDebitCardQuery.GetDDCard?>? = null
)
