/*
 * Declares how callers fetch a card contract's transactions for a given month, returned
 * asynchronously as a single query result.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.card.transactions

import fr.caldetro.android.customerarea.core.network.requests.synthesis.card.CardTransactionsQuery

import io.reactivex.Single

interface CardTransactionsRequest {
    fun getCardTransactions(cardContractId: String, contractId: String, month: Int): Single<CardTransactionsQuery.Data>
}
