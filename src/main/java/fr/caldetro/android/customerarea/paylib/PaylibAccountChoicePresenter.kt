/*
 * Drives the Paylib account choice screen. It fetches the IBANs eligible for Paylib, then the
 * user's debtor accounts, and gives the view only the accounts whose IBAN is in that eligible
 * list. It also sends updates of the user's IBAN and phone number, and activates Paylib, reporting
 * each outcome to the contract view. Each request is an Rx Single passed to the inherited start
 * with a tag, a success callback and an error callback, and both callbacks receive the view. The
 * eligible-account result feeds getAccounts, so the debtor accounts are only filtered once that
 * list is known.
 */
package fr.caldetro.android.customerarea.paylib

import androidx.annotation.VisibleForTesting

import com.apollographql.apollo.api.Input

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.exceptions.WSException
import fr.caldetro.android.customerarea.core.network.requests.paylib.ActivatePaylibMutation
import fr.caldetro.android.customerarea.core.network.requests.paylib.GetPaylibEligibleAccountQuery
import fr.caldetro.android.customerarea.core.network.requests.paylib.UpdatePaylibUserInformationMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.GetDebtorAccountsQuery
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.transfers.viewmodels.AccountViewModel
import fr.caldetro.android.customerarea.transfers.viewmodels.AccountViewModelDecorator
import fr.caldetro.android.customerarea.transfers.viewmodels.mapToViewModel
import fr.caldetro.android.customerarea.utils.PaylibErrors
import fr.caldetro.android.customerarea.utils.PaylibUtils

import io.reactivex.Single

import javax.inject.Inject

class PaylibAccountChoicePresenter() : BasePresenter<PaylibAccountChoiceContract.View>(), PaylibAccountChoiceContract.Presenter {

    //region [ INJECTION ]

    @Inject
    lateinit var accountViewModelDecorator: AccountViewModelDecorator

    //endregion

    //region [ PRIVATE HELPERS ]

    private fun getUserContractId() = userSession.currentProfile?.contractNumber

    //endregion

    //region [ BASE PRESENTER ]

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    //endregion

    //region [ CONTRACT ]

    override fun loadGetPaylibEligibleAccount() {
        view?.showProgressDialog()
        // The success lambda ignores its view argument because loadOnNextEligibleAccount only
        // chains into getAccounts, which starts its own request.
        start(TAG_LOAD_ELIGIBLE_ACCOUNT,
                getPaylibEligibleAccountSingle(),
                { _, getEligibleAccount -> loadOnNextEligibleAccount(getEligibleAccount) },
                { view, throwable -> loadOnErrorPaylibEligibleAccount(view, throwable) })
    }

    fun getPaylibEligibleAccountSingle(): Single<GetPaylibEligibleAccountQuery.Data> {
        return wsRequestManager
                .paylibRequest
                .getPaylibEligibleAccount()
    }

    @VisibleForTesting
    fun loadOnNextEligibleAccount(result: GetPaylibEligibleAccountQuery.Data?) {
        // Null IBAN entries are dropped, and a missing result or list becomes an empty list, so
        // every debtor account is filtered out rather than an error being raised.
        val eligibleIbanList = result?.getPaylibEligibleAccount?.ibans?.mapNotNull { it?.value }
        getAccounts(eligibleIbanList ?: listOf())
    }

    @VisibleForTesting
    fun loadOnErrorPaylibEligibleAccount(view: PaylibAccountChoiceContract.View, throwable: Throwable) {
        view.hideProgressDialog()
        // CLIENT_NOT_ELIGIBLE is swallowed on purpose: the dialog is hidden and nothing is shown.
        // Any other failure shows the ghost message.
        when (PaylibUtils.errorCode(throwable)) {
            PaylibErrors.CLIENT_NOT_ELIGIBLE -> {
            }
            else -> view.displayGhostMessage(throwable)
        }
    }

    override fun loadUpdatePaylibUserInformation(iban: String?, phoneNumber: String?) {
        view?.showProgressDialog()
        start(TAG_LOAD_UPDATE_USER_INFORMATION,
                updatePaylibUserInformationSingle(iban, phoneNumber),
                { view, getUpdateUserInformation ->
                    loadOnNextUpdateUserInformation(
                            view,
                            getUpdateUserInformation)
                },
                { view, updatePaylibUserInformation ->
                    loadOnErrorPaylibUpdateUserInformation(
                            view,
                            updatePaylibUserInformation)
                })
    }

    fun updatePaylibUserInformationSingle(iban: String?, phoneNumber: String?): Single<UpdatePaylibUserInformationMutation.Data> {
        view?.showProgressDialog()
        val paylibRequest = wsRequestManager.paylibRequest


        // Input.optional wraps each nullable argument for the Apollo mutation, so a null iban or
        // phone number is still accepted here.
        return paylibRequest.updatePaylibUserInformation(Input.optional(iban), Input.optional(phoneNumber))
    }

    @VisibleForTesting
    fun loadOnNextUpdateUserInformation(view: PaylibAccountChoiceContract.View, result: UpdatePaylibUserInformationMutation.Data?) {
        view.hideProgressDialog()
        // The session's cached Paylib user information is cleared after a successful update so
        // that later reads do not return the values from before the update.
        cachesProvider.getSessionCache().paylibCache.clearUserInformation()
        // The view gets the IBAN echoed by the server, which may be null if the response lacks it.
        val iban = result?.updatePaylibUserInformation?.iban?.value
        view.onUpdateOk(iban)
    }

    @VisibleForTesting
    fun loadOnErrorPaylibUpdateUserInformation(view: PaylibAccountChoiceContract.View, error: Throwable) {
        onError(view, error)
    }

    override fun loadEnablePaylib(iban: String, phoneNumber: String) {
        view?.showProgressDialog()
        start(TAG_LOAD_ENABLE_PAYLIB,
                startEnablePaylib(iban, phoneNumber),
                { view, enablePaylib -> loadOnNextEnablePaylib(view) },
                { view, error -> loadOnErrorActivatePaylib(view, error) })

    }

    fun startEnablePaylib(iban: String, phoneNumber: String): Single<ActivatePaylibMutation.Data> {
        return wsRequestManager
                .paylibRequest
                .activatePaylib(iban, phoneNumber)
    }

    @VisibleForTesting
    fun loadOnNextEnablePaylib(view: PaylibAccountChoiceContract.View) {
        view.hideProgressDialog()
        view.backToParamsActivity()
    }

    @VisibleForTesting
    fun loadOnErrorActivatePaylib(view: PaylibAccountChoiceContract.View, error: Throwable) {
        onError(view, error)
    }

    /**
     * Shared error path for both the user-information update and the activation: it hides the
     * progress dialog and shows a network error with the CMS default message source.
     */
    fun onError(view: PaylibAccountChoiceContract.View, error: Throwable) {
        view.hideProgressDialog()
        view.showNetworkError(error, WSErrorMsgSource.CMS_WS_DEFAULT)
    }

    /**
     * Loads the debtor accounts and keeps those whose IBAN is in eligibleIbanList. For example,
     * eligible [A, C] with accounts A and B gives the view only A.
     */
    override fun getAccounts(eligibleIbanList: List<String>) {
        start(TAG_SAISIE_CRITERES_GET_ACCOUNTS_ISSUERS, getAccountsIssuersSingle(),
                { view, accountsIssuers ->
                    handleGetAccountsSuccessful(
                            view,
                            accountsIssuers,
                            eligibleIbanList
                    )
                },
                { LclView, error -> handleGetAccountsError(LclView, error) })
    }

    //endregion

    //region [ PRIVATE HELPERS ]

    private fun getAccountsIssuersSingle(): Single<List<AccountViewModel>> {
        val graphqlTransferRequestApollo = wsRequestManager.graphqlTransferRequestApollo
        val userContractId = getUserContractId()
        // A null contract number is replaced by an empty string instead of skipping the request.
        val debtorAccounts: Single<GetDebtorAccountsQuery.Data> = graphqlTransferRequestApollo.getDebtorAccounts(userContractId ?: "")
        val single: Single<List<AccountViewModel>> = debtorAccounts
                .map {
                    val getDebtorAccounts = it.getDebtorAccounts ?: listOf()
                    // Null account entries, and accounts whose mapping yields null, are removed,
                    // so the list holds only usable view models.
                    getDebtorAccounts.mapNotNull { account -> account?.mapToViewModel(this.accountViewModelDecorator) }
                }

        return single
    }

    private fun handleGetAccountsSuccessful(view: PaylibAccountChoiceContract.View,
                                            accountsIssuers: List<AccountViewModel>,
                                            eligibleIbanList: List<String>) {

        val result = mutableListOf<AccountViewModel>()
        // Filtering keeps the order of the debtor accounts. An account with a null iban is kept
        // only if the eligible list contains a matching value, which its String entries never do.
        for (i in accountsIssuers) {
            if (eligibleIbanList.contains((i.iban))) {
                result.add(i)
            }
        }
        view.initRecyclerView(result)
    }

    private fun handleGetAccountsError(view: PaylibAccountChoiceContract.View, error: Throwable) {
        // This WSException code is treated as "no accounts": the view gets an empty list instead
        // of an error message. Any other error shows the ghost message.
        if (error is WSException && "UWVSA001" == error.errorCode) {
            handleGetAccountsSuccessful(view, mutableListOf(), mutableListOf())
        } else {
            view.displayGhostMessage(error)
        }
    }
    //endregion

    companion object {
        /**
         * Tags that identify each request passed to start. The eligible-account, update and enable
         * requests each use a distinct tag.
         */
        private const val TAG_SAISIE_CRITERES_GET_ACCOUNTS_ISSUERS = "saisieCriteres"
        private const val TAG_LOAD_ELIGIBLE_ACCOUNT = "getPaylibEligibleAccount"
        private const val TAG_LOAD_UPDATE_USER_INFORMATION = "updateGetPaylibUserInformation"
        private const val TAG_LOAD_ENABLE_PAYLIB = "TAG_LOAD_ENABLE_PAYLIB"
    }
}
