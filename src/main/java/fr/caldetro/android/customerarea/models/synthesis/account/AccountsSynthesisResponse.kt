package fr.caldetro.android.customerarea.models.synthesis.account

import fr.caldetro.android.customerarea.core.data.synthesis.account.ClientAccountsQuery
import fr.caldetro.android.customerarea.models.synthesis.card.DeferredCardsWrapper

/**
 * What the accounts synthesis is built from: the accounts (of the bank and, when enrolled, of the
 * other banks) and the deferred debit cards.
 */
class AccountsSynthesisResponse(
    val accounts: ClientAccountsQuery.Data,
    val deferredCards: DeferredCardsWrapper
)
