/*
 * Declares one call that fetches outstanding card data for a card contract, an account contract
 * and a month, emitted once.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.card.outstanding

import fr.caldetro.android.customerarea.core.network.requests.synthesis.card.OutstandingCardQuery

import io.reactivex.Single

interface OutstandingRequest {

    fun getOutstandingCard(cardContractId: String, contractId: String, month: Int): Single<OutstandingCardQuery.Data>
}
