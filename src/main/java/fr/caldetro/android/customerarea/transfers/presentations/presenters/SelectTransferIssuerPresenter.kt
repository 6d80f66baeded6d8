/*
 * getDebtorAccounts reads the current profile's contract number, using an empty string when there
 * is no profile, and queries the debtor accounts over GraphQL. It drops null entries and maps each
 * remaining one to an AccountViewModel with the injected decorator. The list or the failure
 * reaches the attached view through the base presenter's start, under a fixed task tag.
 */
package fr.caldetro.android.customerarea.transfers.presentations.presenters

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.transfers.presentations.contracts.SelectTransferIssuerContract
import fr.caldetro.android.customerarea.transfers.viewmodels.AccountViewModel
import fr.caldetro.android.customerarea.transfers.viewmodels.AccountViewModelDecorator
import fr.caldetro.android.customerarea.transfers.viewmodels.mapToViewModel
import javax.inject.Inject

/**
 * Loads the accounts of the contract that a transfer can be made from.
 */
class SelectTransferIssuerPresenter : BasePresenter<SelectTransferIssuerContract.View>(),
    SelectTransferIssuerContract.Presenter {

    /**
     * Set by injectComponent; reading it before injection throws, so injection must happen before
     * getDebtorAccounts maps a response.
     */
    @Inject
    lateinit var accountViewModelDecorator: AccountViewModelDecorator

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun getDebtorAccounts() {
        val contractId = userSession.currentProfile?.contractNumber.orEmpty()
        start(
            TASK_DEBTOR_ACCOUNTS,
            wsRequestManager.graphqlTransferRequestApollo.getDebtorAccounts(contractId)
                .map { data ->
                    data.getDebtorAccounts.orEmpty().filterNotNull()
                        .map { it.mapToViewModel(accountViewModelDecorator) }
                },
            { view, accounts -> view.onDebtorAccountsReceived(accounts) },
            OnError { view, throwable -> view.onDebtorAccountsErrorReceived(throwable) }
        )
    }

    companion object {
        private const val TASK_DEBTOR_ACCOUNTS = "TASK_DEBTOR_ACCOUNTS"
    }
}
