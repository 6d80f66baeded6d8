/*
 * Declares the loan operations the app relies on: six reads (loans, details, recommendations,
 * revolving loans, revolving simulation and professional instalments) and two mutations, one that
 * releases funds and one that acts on a revolving loan. Each method returns an RxJava Single that
 * emits one Data result or an error, so implementations such as the asset-backed mock can be
 * swapped for one another.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.loan

import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving.ExecuteRevolvingLoanActionMutation
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving.RevolvingLoanSimulationQuery
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving.RevolvingLoansQuery

import io.reactivex.Single

interface LoanRequest {

    /**
     * The defaults are declared here because overrides cannot redeclare them, so a caller that
     * passes only contractId gets aggregation off and no connection id.
     */
    fun getLoans(contractId: String, includeAggregation: Boolean? = false, connectionId: String? = null): Single<LoansQuery.Data>
    fun getLoanDetails(
        loanId: String,
        sourceCode: String,
        productCode: String,
        branch: String,
        account: String,
        contractId: String,
        isAggregated: Boolean
    ): Single<LoanDetailsQuery.Data>

    fun getLoanRecommendations(contractId: String): Single<LoanRecommendationsQuery.Data>

    fun getRevolvingLoan(contractId: String): Single<RevolvingLoansQuery.Data>

    fun getRevolvingLoanSimulation(): Single<RevolvingLoanSimulationQuery.Data>

    fun getProfessionalRevolvingLoanInstalments(availableAmount: Double): Single<ProfessionalRevolvingLoanInstalmentsQuery.Data>

    fun executeFundsReleases(loanId: String, releaseAmount: Double, iban: String): Single<ExecuteFundsReleasesMutation.Data>

    fun executeRevolvingLoanAction(
        branch: String, account: String, keyLetter: String, amount: Double, type: String
    ): Single<ExecuteRevolvingLoanActionMutation.Data>

    companion object {
        const val PRODUCT_CODE_INSTANT_LOAN = "2883"
    }
}
