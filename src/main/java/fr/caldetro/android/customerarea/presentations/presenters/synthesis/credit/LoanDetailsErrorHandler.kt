/*
 * Turns any error into a successful loan details response with null content, so the stream keeps
 * going. The error itself is ignored.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit

import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoanDetailsQuery

import io.reactivex.Single
import io.reactivex.SingleSource

object LoanDetailsErrorHandler : (Throwable) -> SingleSource<out LoanDetailsQuery.Data> {

    override fun invoke(it: Throwable): SingleSource<out LoanDetailsQuery.Data> {
        return Single.just(LoanDetailsQuery.Data(null))
    }

}
