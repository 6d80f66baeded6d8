package fr.caldetro.android.customerarea.core.network.requests.instantloan

import io.reactivex.Single

interface InstantLoanRequest {
    fun getInstantLoanEligibleAccounts(contractId: String): Single<GetInstantLoanEligibleAccountsQuery.Data>

    // [Instant Loan details query] : get cached instant loan details
    // if exists else call the WS ...
    fun getInstantLoanDetails(loanId: String): Single<InstantLoanDetailsQuery.Data>

    // [Instant loan simulation query] :  call the WS and register results in cache
    fun getInstantLoanSimulation(): Single<GetInstantLoanSimulationQuery.Data>

    /**
     * Returns the withdrawal ways and means for the given loan.
     */
    fun getInstantLoanRetractation(loanId: String): Single<GetInstantLoanRetractationQuery.Data>

    /**
     * Relies on the loan details cached by getInstantLoanDetails for the same loanId. Without them
     * it fails without any network call.
     */
    fun executeRetraction(loanId: String, encryptedPwd: String, contractId: String): Single<InstantLoanRetractionMutation.Data>

    fun executeInstantLoanSubscription(
        branch: String,
        account: String,
        keyLetter: String,
        amount: Int,
        immediate: Boolean
    ): Single<ExecuteInstantLoanSubscriptionMutation.Data>

    fun executeHistorization(uuid: String, contractId: String): Single<ExecuteInstantLoanHistorizationMutation.Data>

}
