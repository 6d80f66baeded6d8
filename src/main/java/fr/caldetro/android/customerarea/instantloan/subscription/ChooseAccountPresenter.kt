/*
 * Fetches the accounts eligible for the current profile's contract and routes the answer to the
 * view. The success and error handlers both hide the progress dialog first.
 */
package fr.caldetro.android.customerarea.instantloan.subscription

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.apollo.getCode
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.network.requests.instantloan.GetInstantLoanEligibleAccountsQuery
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

/**
 * Loads the accounts that can receive an instant loan: with one account the amount choice opens
 * at once, with several the list is shown. A refusal for a registered payment incident (code
 * MSIL_001) shows the server's message.
 */
class ChooseAccountPresenter : BasePresenter<ChooseAccountContract.ChooseAccountView>(), ChooseAccountContract.Presenter {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun getEligibleAccountsInstantLoan() {
        // Without a current profile, the request is made with an empty contract number.
        val contractId = userSession.currentProfile?.contractNumber.orEmpty()
        start(
            TASK_ELIGIBLE_ACCOUNTS,
            wsRequestManager.instantLoanApollo.getInstantLoanEligibleAccounts(contractId),
            { view, data -> onEligibleAccountsSuccess(view, data) },
            OnError { view, error -> onEligibleAccountsError(view, error) }
        )
    }

    fun onEligibleAccountsSuccess(view: ChooseAccountContract.ChooseAccountView, data: GetInstantLoanEligibleAccountsQuery.Data) {
        view.hideProgressDialog()
        // A missing response or list gives an empty list, which goes to the list view, since only
        // exactly one account opens the amount choice.
        val accounts = data.getInstantLoanEligibleAccounts?.eligiblesAccounts.orEmpty().map { AccountViewModel.build(it) }
        if (accounts.size == 1) {
            view.displaySelectAmount(accounts[0])
        } else {
            view.displayInstantLoansAccounts(accounts)
        }
    }

    fun onEligibleAccountsError(view: ChooseAccountContract.ChooseAccountView, error: Throwable) {
        GlobalLogger.log(error)
        view.hideProgressDialog()
        // Only Apollo response errors carry a code; any other failure goes to the generic network
        // error.
        val apolloError = (error as? ApolloResponseException)?.error
        val message = apolloError?.message
        // The payment-incident case needs both the MSIL_001 code and a message; with no message it
        // falls back to the network error. The credit cache is cleared before the server's message
        // is shown.
        if (apolloError?.getCode() == FICP_ERROR_CODE && message != null) {
            cachesProvider.getSessionCache().creditCacheApollo.clearCredits()
            view.showFICPError(error, message)
        } else {
            view.showNetworkError(error)
        }
    }

    companion object {
        private const val TASK_ELIGIBLE_ACCOUNTS = "TASK_ELIGIBLE_ACCOUNTS"
        private const val FICP_ERROR_CODE = "MSIL_001"
    }
}
