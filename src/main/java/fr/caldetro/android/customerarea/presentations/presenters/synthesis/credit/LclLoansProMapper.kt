/*
 * Builds the professional LCL loans wrapper from a contract list and a loan details response. It
 * adds the new-credit flag and the contract held in the session credit cache.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit

import fr.caldetro.android.customerarea.core.network.requests.credit.CreditWsHelper
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoanDetailsQuery
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoansQuery
import fr.caldetro.android.customerarea.models.synthesis.credit.LclLoansWrapper

/** Combines the filtered [LoansQuery] contracts with the [LoanDetailsQuery] response  */
class LclLoansProMapper(private val presenter: CreditsSynthesisPresenter) : (List<LoansQuery.Contract>, LoanDetailsQuery.Data) -> LclLoansWrapper {

    override fun invoke(loans: List<LoansQuery.Contract>, proCreditResponse: LoanDetailsQuery.Data): LclLoansWrapper {
        // Filtering happens here, so callers pass the unfiltered contract list.
        val filteredCredits = CreditWsHelper.getFilteredCredits(loans)
        val isNewCreditAvailable = !presenter.cachesProvider.sessionCache.creditCacheApollo.hasRevolvingCredit()
        // The details field is passed as it is, null included. The cached contract is read when
        // invoke runs.
        return LclLoansWrapper(filteredCredits, proCreditResponse.getLoanDetails, isNewCreditAvailable, presenter.cachesProvider.sessionCache.creditCacheApollo.contract)
    }
}
