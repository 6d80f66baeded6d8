/*
 * Pairs a card list with the detail of its first card; both fields are mutable and start null.
 */
package fr.caldetro.android.customerarea.core.network.models.card

class CardListWrapperApollo {
    var firstCardDetails: BankCardDetailModel? = null
    var cards: List<BankCardModel>? = null
}
