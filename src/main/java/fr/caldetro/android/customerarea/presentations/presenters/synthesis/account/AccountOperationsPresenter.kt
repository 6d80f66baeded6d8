/*
 * Shows one account's list of operations, fetching its transactions page by page and handling
 * deletion of the account or of its bank connection. getOperationObservable builds each page
 * request from nextLoad, which reads the pagination of the last loaded view model; isFirstLoad and
 * isShowMoreVisible read the same pagination. Before asking whether to delete a bank or an
 * account, loadBankCreditsAndSavingsInsurances first fetches the enrolment status. It then fetches
 * accounts, loans and savings insurances together and reduces them to one boolean that shapes the
 * popup. getAccountTransactions90d stores a strong-authentication reference in the session cache
 * before reloading, so the next page request sends it.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.account

import android.content.Intent

import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.core.data.synthesis.account.ClientAccountsQuery
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.models.AccountTransactionsPagination
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AccountEnrollmentStatusQuery
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregWSHelper
import fr.caldetro.android.customerarea.core.network.requests.graphqlaccount.AccountRequest
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoansQuery
import fr.caldetro.android.customerarea.core.network.requests.type.FamilyCode
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.account.OperationsListContract
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.OperationListViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountViewModel

import io.reactivex.Single

/**
 * Presenter dealing with view's logic for displaying the list of operations for an account.
 */
class AccountOperationsPresenter : OperationsAbstractPresenter() {

    /**
     * Names that start gives to each network task this presenter launches.
     */
    companion object {
        private const val DELETE_BANK_TASK_NAME = "deleteConnectionTask"
        private const val DELETE_ACCOUNT_TASK_NAME = "deleteAccountTask"
        private const val FETCH_BANK_ACCOUNTS_NAME = "loadBankAccountsTask"
    }

    /**
     * Account to be displayed
     */
    var accountViewModel: SynthesisAccountViewModel? = null

    /**
     * Read from wsRequestManager again on every access; nothing is held here.
     */
    val accountTransactionRequest: AccountRequest
        get() = wsRequestManager.accountRequestApollo


    /**
     * Without an account id, no request is made and the Single fails with GeneralErrorException.
     * The statement token is read from the session cache at call time. When the account has a
     * blank bank label, the trigram is shown in its place.
     */
    override fun getOperationObservable(): Single<OperationListViewModel> {
        return accountViewModel?.id?.let { id ->
            val pageNumber = nextLoad() ?: AccountTransactionsPagination.start().currentPage()
            val statementToken = cachesProvider.sessionCache.strongAuthenticationCache.mfaOperations90dReferenceId
            accountTransactionRequest.getAccountTransactions(id, userSession.currentProfile?.contractNumber.orEmpty(), pageNumber,statementToken).map { data ->
                OperationListViewModel.buildAccountOperations(context, accountViewModel?.label, if (accountViewModel?.bankLabel.isNullOrBlank()) accountViewModel?.trigram else accountViewModel?.bankLabel, accountViewModel?.detailsAmount, data, pageNumber)
            }
        } ?: Single.error(GeneralErrorException())
    }

    /**
     * Reports a first load when the last page says more 90-day transactions exist but held none;
     * otherwise the parent decides.
     */
    override fun isFirstLoad(): Boolean {
        val lastElement = operationListViewModels.lastOrNull()
        val pagination = lastElement?.pagination as? AccountTransactionsPagination
        return if (pagination != null && pagination.hasMoreTransactions90d  == true && pagination.count == 0) true else super.isFirstLoad()
    }

    override fun nextLoad(): String? {
        val lastElement = operationListViewModels.lastOrNull()
        val pagination = lastElement?.pagination as? AccountTransactionsPagination
        // Next page starts right after the transactions already received
        return pagination?.takeIf { it.hasMoreTransactions90d == true && it.count < it.max }?.let {
            // Example: offset 20, count 20, max 50 gives nextOffset 40 and endIndex 50 + 40 - 1 =
            // 89. When no more transactions are flagged, or count reaches max, the parent's
            // nextLoad is used instead.
            val nextOffset = it.offset + it.count
            AccountTransactionsPagination(startIndex = nextOffset, endIndex = it.max + nextOffset - 1).currentPage()
        } ?: super.nextLoad()
    }

    override fun isShowMoreVisible(): Boolean {
        val lastElement = operationListViewModels.lastOrNull()
        val pagination = lastElement?.pagination as? AccountTransactionsPagination
        // Stays hidden for the CE family even when more 90-day transactions exist.
        return pagination?.hasMoreTransactions90d == true && accountViewModel?.family != FamilyCode.CE
    }

    /**
     * Delete a specific bank
     */
    override fun deleteBank(connectionId: String) {
        start(DELETE_BANK_TASK_NAME,
            aggregRequest.deleteConnection(connectionId),
            OnError { view, error ->  onNetworkError(view, error) },
            { view -> onDeleteBankSuccess(view)}
        )
    }

    fun onDeleteBankSuccess(view: OperationsListContract.View) {
        view.displayDeleteBankSuccess()
    }

    /**
     * The progress dialog is hidden on both outcomes; a successful result opens the delete popup,
     * using the given intent.
     */
    override fun loadBankCreditsAndSavingsInsurances(intent: Intent, isComeFromSavingAccount:Boolean) {
        start(FETCH_BANK_ACCOUNTS_NAME,
            getBankCreditsAndSavingsInsurancesSingle(isComeFromSavingAccount),
            { view, result-> onLoadBankAccountsSuccess(view, result, intent) },
            OnError { view, error -> onLoadBankAccountsError(view, error)}
        )
    }

    fun onLoadBankAccountsError(view: OperationsListContract.View, error: Throwable) {
        view.hideProgressDialog()
        view.showErrorView(error)
    }

    fun onLoadBankAccountsSuccess(
        view: OperationsListContract.View,
        isHaveCreditOrSavingAccount: Boolean,
        intent: Intent
    ) {
        view.hideProgressDialog()
        // The popup gets true when the bank has no remaining credit, or no account in the checked
        // grouping.
        view.displayPopupDeleteBankOrAccount(intent, !isHaveCreditOrSavingAccount)
    }

    fun getBankCreditsAndSavingsInsurancesSingle(isComeFromSavingAccount:Boolean): Single<Boolean> {
        // Pro users are checked against the pro synthesis right and all other users against the
        // part right.
        val isEligible = accessRightManager.checkGlobalAccessRight(if (isProUser()) AccessRight.SYNTHESIS_ACCOUNTS_PRO else AccessRight.SYNTHESIS_ACCOUNTS_PART).hasAccess()
        // flatMap waits for the enrolment status because the loans request needs its isEnrolled
        // flag. zip emits only when all three requests succeed, and any failure fails the whole
        // Single.
        return getEnrolmentStatusSingle()
                .flatMap { enrolmentResponse ->
                    Single.zip(
                            getAccountsSingle(userSession.currentProfile?.contractNumber.orEmpty(), isEligible),
                            loanRequest.getLoans(userSession.currentProfile?.contractNumber.orEmpty(), enrolmentResponse.getAccountEnrollmentStatus?.isEnrolled),
                            aggregRequest.getSynthesisAccounts(userSession.currentProfile?.contractNumber.orEmpty(), true, AggregWSHelper.SAVINGS_INSURANCES_GROUPINGS)
                    ){accounts,credits,insurances ->
                        haveAccountOrCreditForCurrentBank(accounts,credits.getLoans?.contracts,insurances,isComeFromSavingAccount)
                    }
                }
    }

    fun getEnrolmentStatusSingle(): Single<AccountEnrollmentStatusQuery.Data> {
        // On failure the user is considered enrolled
        return aggregationRequest.getAccountEnrollmentStatus(userSession.currentProfile?.contractNumber.orEmpty())
                .onErrorReturnItem(AccountEnrollmentStatusQuery.Data(AccountEnrollmentStatusQuery.GetAccountEnrollmentStatus("", true)))

    }

    fun isProUser() = userSession.currentProfile?.isPro == true


    fun getAccountsSingle(contractId: String, isEligible: Boolean): Single<ClientAccountsQuery.Data> {
        return if (isEligible) {
            aggregRequest.getSynthesisAccounts(contractId, true, AggregWSHelper.ACCOUNTS_GROUPINGS)
        } else {
            // Without the access right, no account request is made; the empty data has no
            // connections, so only credits and insurances can match.
            Single.just(ClientAccountsQuery.Data(null))
        }
    }

    /**
     * The lists are matched on the connectionId of the account shown.
     */
    fun haveAccountOrCreditForCurrentBank(
        accountsResponse: ClientAccountsQuery.Data,
        credits: List<LoansQuery.Contract?>?,
        insurance: ClientAccountsQuery.Data,
        isComeFromSavingAccount: Boolean
    ):Boolean{
        // A loan on the same connection settles the answer as true before any account list is
        // checked.
        credits?.forEach {
            if (it?.id == accountViewModel?.connectionId)
                return true
        }

        // Coming from a savings account checks the accounts grouping; otherwise the savings
        // insurance grouping is checked. The first matching connection decides the result: true
        // only if it holds accounts. With no match the result is false.
        if(isComeFromSavingAccount){
            accountsResponse.getAccounts?.connections?.forEach {
                if (it?.id == accountViewModel?.connectionId)
                    return !it?.accounts.isNullOrEmpty()
            }
        }else
            insurance.getAccounts?.connections!!.forEach {
                if (it?.id == accountViewModel?.connectionId)
                    return !it?.accounts.isNullOrEmpty()
            }
        return false

    }

    fun deleteAccount() {
        // Sends the account's id together with its credit flag. On success the view is told the
        // account was deleted.
        start(DELETE_ACCOUNT_TASK_NAME,
            aggregRequest.deleteAccount(accountViewModel?.id, accountViewModel?.isCreditAccount!!),
            OnError { view, error -> onNetworkError(view, error) },
            { view -> onAccountDeleteSuccess(view) }
        )
    }

    fun onAccountDeleteSuccess(view: OperationsListContract.View) {
        view.onAccountDeleted()
    }

    /**
     * Shared failure handler for both delete tasks.
     */
    fun onNetworkError(view: OperationsListContract.View, error: Throwable) {
        view.hideProgressDialog()
        view.showNetworkError((error))
    }

    fun getAccountTransactions90d(mfaReferenceId: String) {
        // Must be set before loadOperations, because getOperationObservable reads this value as
        // the statement token.
        cachesProvider.sessionCache.strongAuthenticationCache.mfaOperations90dReferenceId = mfaReferenceId
        loadOperations()
    }
}
