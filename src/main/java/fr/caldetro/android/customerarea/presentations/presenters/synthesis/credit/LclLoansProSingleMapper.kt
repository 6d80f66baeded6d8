/*
 * Fetches loan details for the first SEP contract of a loans response. It zips them with the
 * response's contracts into a professional LCL loans wrapper.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit

import fr.caldetro.android.customerarea.core.network.requests.credit.CreditWsHelper
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoansQuery
import fr.caldetro.android.customerarea.models.synthesis.credit.LclLoansWrapper

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction

/**
 * Map for LCL loans in Professional
 */
class LclLoansProSingleMapper(private val presenter: CreditsSynthesisPresenter) : (LoansQuery.Data) -> SingleSource<out LclLoansWrapper> {

    override fun invoke(results: LoansQuery.Data): SingleSource<out LclLoansWrapper> {
        val firstSEPApollo = CreditWsHelper.getFirstSEPApollo(results.getLoans?.contracts.orEmpty())

        // The !! runs inside invoke, so missing contracts throw here instead of producing a
        // failing Single.
        val loansSingle: Single<List<LoansQuery.Contract>> = Single.just(results.getLoans?.contracts!!)
        val loanDetailsSingle = presenter.getLoanDetailsSingle(firstSEPApollo)

        val function = LclLoansProMapper(presenter)
        // Emits once both sources have succeeded, and fails if the details Single fails.
        return Single.zip(loansSingle, loanDetailsSingle, BiFunction { loans, proCreditResponse -> function(loans, proCreditResponse) })
    }

}
