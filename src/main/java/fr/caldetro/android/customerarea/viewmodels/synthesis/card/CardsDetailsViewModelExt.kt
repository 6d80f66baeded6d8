/*
 * Returns the index in cards of the card matching cardContractId whose non-empty internalCardId
 * sorts highest as a string, or 0 when none matches.
 */
package fr.caldetro.android.customerarea.viewmodels.synthesis.card

/**
 * Find the last used inactive card based on [cardContractId]
 */
fun CardsDetailsViewModel.findLastRecentInactiveCard(cardContractId: String): Int {
    val selectedCard = cards
        .filter { it.id == cardContractId && it.internalCardId.isNotEmpty() }
        .sortedWith { o1, o2 -> o2.internalCardId.compareTo(o1.internalCardId) }
        .getOrNull(0)

    val pos = cards.indexOf(selectedCard)
    return if (pos == -1) 0 else pos
}
