/*
 * Completes the held credit timeline with the loan details carried by a response.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit

import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoanDetailsQuery
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditTimeLine

class CreditTimelineDetailsMapper(private val mCreditTimeLine: CreditTimeLine) : (LoanDetailsQuery.Data) -> CreditTimeLine {

    override fun invoke(creditDetail: LoanDetailsQuery.Data): CreditTimeLine {
        // The currency is taken from the held timeline, not from the loan details response.
        return mCreditTimeLine.complete(creditDetail.getLoanDetails, mCreditTimeLine.currency)
    }
}
