/*
 * Completes the held credit timeline from a loan details response.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit

import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoanDetailsQuery
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditTimeLine

class CreditTimelineLoanDetailsMapper(private val mCreditTimeLine: CreditTimeLine) : (LoanDetailsQuery.Data) -> CreditTimeLine {

    override fun invoke(creditDetail: LoanDetailsQuery.Data): CreditTimeLine {
        // The details field is passed to complete as it is, null included. The currency stays the
        // held timeline's.
        return mCreditTimeLine.complete(creditDetail.getLoanDetails, mCreditTimeLine.currency)
    }
}
