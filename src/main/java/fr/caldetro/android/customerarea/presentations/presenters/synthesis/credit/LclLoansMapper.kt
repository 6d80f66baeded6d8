/*
 * Filters the contracts of a loans response and wraps them with a flag telling whether a new
 * credit may be offered.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit

import fr.caldetro.android.customerarea.core.network.requests.credit.CreditWsHelper
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoansQuery
import fr.caldetro.android.customerarea.models.synthesis.credit.LclLoansWrapper

//Map for LCL loans without revolving loans
class LclLoansMapper(private val presenter: CreditsSynthesisPresenter) : (LoansQuery.Data) -> LclLoansWrapper {

    override fun invoke(loans: LoansQuery.Data): LclLoansWrapper {
        // Throws when loans or contracts are null.
        val filteredCredits = CreditWsHelper.getFilteredCredits(loans.getLoans?.contracts!!)
        // True only when the session credit cache reports no revolving credit.
        val isNewCreditAvailable = !presenter.cachesProvider.sessionCache.creditCacheApollo.hasRevolvingCredit()
        return LclLoansWrapper(filteredCredits, isNewCreditAvailable)
    }

}
