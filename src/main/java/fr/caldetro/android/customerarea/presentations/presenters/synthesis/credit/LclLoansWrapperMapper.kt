/*
 * Combines a loans response and a revolving loans response into one LCL loans wrapper, with
 * filtered contracts and the new-credit flag.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit

import fr.caldetro.android.customerarea.core.network.requests.credit.CreditWsHelper
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoansQuery
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving.RevolvingLoansQuery
import fr.caldetro.android.customerarea.models.synthesis.credit.LclLoansWrapper

/**
 * Map for Synthesis
 */
class LclLoansWrapperMapper(private val presenter: CreditsSynthesisPresenter) : (LoansQuery.Data, RevolvingLoansQuery.Data) -> LclLoansWrapper {

    override fun invoke(loans: LoansQuery.Data, revolvingLoans: RevolvingLoansQuery.Data): LclLoansWrapper {
        // Throws when the loans response has no loans or no contracts.
        val filteredCredits = CreditWsHelper.getFilteredCredits(loans.getLoans?.contracts!!)
        // New credit is offered only if the session credit cache holds no revolving credit.
        val isNewCreditAvailable = !presenter.cachesProvider.sessionCache.creditCacheApollo.hasRevolvingCredit()
        return LclLoansWrapper(filteredCredits, revolvingLoans, isNewCreditAvailable)
    }

}
