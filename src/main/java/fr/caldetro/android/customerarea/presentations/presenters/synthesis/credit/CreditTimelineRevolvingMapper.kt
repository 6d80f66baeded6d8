/*
 * Completes the held credit timeline from the first revolving loan in a revolving loans response.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit

import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving.RevolvingLoansQuery
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditTimeLine

class CreditTimelineRevolvingMapper(private val mCreditTimeLine: CreditTimeLine) : (RevolvingLoansQuery.Data) -> CreditTimeLine {

    override fun invoke(data: RevolvingLoansQuery.Data): CreditTimeLine {
        // A null response field yields null here. A list that is present but empty makes get(0)
        // throw.
        val revolvingLoan = data.getRevolvingLoans?.revolvingLoans?.get(0)
        return mCreditTimeLine.complete(revolvingLoan)
    }
}
