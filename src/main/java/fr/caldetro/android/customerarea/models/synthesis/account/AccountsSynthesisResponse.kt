package fr.caldetro.android.customerarea.models.synthesis.account

import fr.caldetro.android.customerarea.core.data.synthesis.account.ClientAccountsQuery
import fr.caldetro.android.customerarea.models.synthesis.card.DeferredCardsWrapper

/**
 * What the accounts tab loads together: the accounts of every connection and the deferred debit
 * cards attached to them.
 */
class AccountsSynthesisResponse(
    val accounts: ClientAccountsQuery.Data,
    val deferredCards: DeferredCardsWrapper
)
