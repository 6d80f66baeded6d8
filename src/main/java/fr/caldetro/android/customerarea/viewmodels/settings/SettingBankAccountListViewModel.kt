/*
 * Builds the list of light account view models shown in settings for one bank connection, from
 * account, savings, loan and optionally life-insurance responses that were already fetched. The
 * build factories create an instance and fill accountViewModels through buildBankAccounts. That
 * method finds the connection either by label (own bank) or by id (other banks) and passes the
 * pieces to buildAccounts. The result holds sorted checking and savings accounts first, then loan
 * contracts, then any life insurances. For other banks, synchronisation status decides which
 * products stay, while the own bank's checking accounts skip that check.
 */
package fr.caldetro.android.customerarea.viewmodels.settings

import android.content.Context

import fr.caldetro.android.customerarea.core.data.synthesis.account.ClientAccountsQuery
import fr.caldetro.android.customerarea.core.network.models.cms.CMSAgregation
import fr.caldetro.android.customerarea.core.network.models.cms.CMSBank
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregWSHelper
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoansQuery
import fr.caldetro.android.customerarea.core.network.requests.type.DeferredDebitCardSynchroStatus
import fr.caldetro.android.customerarea.core.network.requests.type.FamilyCode
import fr.caldetro.android.customerarea.core.network.requests.type.ProductSynchroStatus
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel

/**
 * The constructor is private, so instances only come from the build factories, which always fill
 * accountViewModels.
 */
class SettingBankAccountListViewModel private constructor() {

    /**
     * Starts empty and is replaced as a whole by build, not appended to.
     */
    var accountViewModels: List<LightAccountViewModel> = ArrayList()

    companion object {

        // Variant without life insurance; cmsAggreg is non-null here, so the CMS bank lookup
        // always runs.
        @JvmStatic
        fun build(
                context: Context,
                connectionViewModel: BankViewModel,
                accountsResponse: ClientAccountsQuery.Data,
                savingsResponse: ClientAccountsQuery.Data,
                creditsResponse: List<LoansQuery.Contract>,
                cmsAggreg: CMSAgregation
        ): SettingBankAccountListViewModel {
            // apply returns the new instance after the list is assigned, so callers never see it
            // with the empty default.
            return SettingBankAccountListViewModel().apply {
                accountViewModels = buildBankAccounts(
                        context,
                        connectionViewModel,
                        accountsResponse,
                        savingsResponse,
                        creditsResponse,
                        cmsAggreg
                )
            }
        }

        // Variant that also reads life insurances; when cmsAggreg is null, every
        // LightAccountViewModel.build call receives a null cmsBank.
        @JvmStatic
        fun build(
                context: Context,
                connectionViewModel: BankViewModel,
                accountsResponse: ClientAccountsQuery.Data,
                savingsResponse: ClientAccountsQuery.Data,
                creditsResponse: List<LoansQuery.Contract>,
                lifeInsurance: ClientAccountsQuery.Data,
                cmsAggreg: CMSAgregation?
        ): SettingBankAccountListViewModel {
            return SettingBankAccountListViewModel().apply {
                accountViewModels = buildBankAccounts(
                        context,
                        connectionViewModel,
                        accountsResponse,
                        savingsResponse,
                        creditsResponse,
                        lifeInsurance,
                        cmsAggreg
                )
            }
        }

        // Delegates the filtering and ordering to buildAccounts and passes null for life
        // insurance.
        @JvmStatic
        fun buildBankAccounts(
                context: Context,
                connectionViewModel: BankViewModel,
                accountsResponse: ClientAccountsQuery.Data,
                savingsResponse: ClientAccountsQuery.Data,
                creditsResponse: List<LoansQuery.Contract>,
                cmsAggreg: CMSAgregation
        ): List<LightAccountViewModel> {
            // The own bank is matched by label (its fixed connection id, the label its connection carries
            // in the answer) and receives the whole credit list unfiltered.
            // Other banks are matched by connection id and only get the credits of that
            // connection.
            return if (connectionViewModel.isLclBank) {
                // For the own bank, the connectionId value is used as the label to look up, not as
                // an id.
                val label = connectionViewModel.connectionId
                buildAccounts(
                        context,
                        AggregWSHelper.getConnectionByLabel(label, accountsResponse),
                        AggregWSHelper.getConnectionByLabel(label, savingsResponse),
                        creditsResponse,
                        true,
                        null,
                        cmsAggreg.getBankById(connectionViewModel.bankId)
                )
            } else {
                // Unlike the label lookup, this path goes through getConnectionById, which can
                // return null when the response reports errors.
                val connectionId = connectionViewModel.connectionId
                buildAccounts(
                        context,
                        getConnectionById(connectionId, accountsResponse),
                        getConnectionById(connectionId, savingsResponse),
                        AggregWSHelper.getCreditsByConnectionId(connectionId, creditsResponse),
                        false,
                        null,
                        cmsAggreg.getBankById(connectionViewModel.bankId)
                )
            }
        }

        // Same split as the overload without life insurance, with the life-insurance connection
        // looked up the same way as the others.
        @JvmStatic
        fun buildBankAccounts(
                context: Context,
                connectionViewModel: BankViewModel,
                accountsResponse: ClientAccountsQuery.Data,
                savingsResponse: ClientAccountsQuery.Data,
                creditsResponse: List<LoansQuery.Contract>,
                lifeInsurance: ClientAccountsQuery.Data,
                cmsAggreg: CMSAgregation?
        ): List<LightAccountViewModel> {
            // The own-bank life-insurance connection is still fetched, but buildAccounts keeps
            // none of its entries because its filter requires a bank other than the own one.
            return if (connectionViewModel.isLclBank) {
                val label = connectionViewModel.connectionId
                buildAccounts(
                        context,
                        AggregWSHelper.getConnectionByLabel(label, accountsResponse),
                        AggregWSHelper.getConnectionByLabel(label, savingsResponse),
                        creditsResponse,
                        true,
                        AggregWSHelper.getConnectionByLabel(label, lifeInsurance),
                        cmsAggreg?.getBankById(connectionViewModel.bankId)
                )
            } else {
                val connectionId = connectionViewModel.connectionId
                buildAccounts(
                        context,
                        getConnectionById(connectionId, accountsResponse),
                        getConnectionById(connectionId, savingsResponse),
                        AggregWSHelper.getCreditsByConnectionId(connectionId, creditsResponse),
                        false,
                        getConnectionById(connectionId, lifeInsurance),
                        cmsAggreg?.getBankById(connectionViewModel.bankId)
                )
            }
        }

        // Returns null when the response's account shortcomings contain any of the
        // DATALAYER_ACCOUNTS_ERROR_CODES. For example, if only the savings response reports such a
        // code, savings vanish while checking accounts of the same connection still show.
        private fun getConnectionById(id: String?, response: ClientAccountsQuery.Data): ClientAccountsQuery.Connection? {
            return if (AggregWSHelper.hasAggregErrorCodes(response.getAccounts?.shortcomings, AggregWSHelper.DATALAYER_ACCOUNTS_ERROR_CODES)) null else AggregWSHelper.getConnectionById(id, response)
        }

        // The returned list keeps this order: sorted accounts, then valid credits, then life
        // insurances appended last.
        private fun buildAccounts(
                context: Context,
                accountConnection: ClientAccountsQuery.Connection?,
                savingConnection: ClientAccountsQuery.Connection?,
                credits: List<LoansQuery.Contract>,
                isLCLAccounts: Boolean,
                lifeInsurance: ClientAccountsQuery.Connection?,
                cmsBank: CMSBank?
        ): List<LightAccountViewModel> {
            // An ArrayList comes back so the life insurances below can be added to the same list.
            val accountsViewModels = buildAccountsViewModels(
                    accountConnection,
                    isLCLAccounts,
                    savingConnection,
                    context,
                    credits,
                    cmsBank
            )
            // Life insurances are only kept for synchronised products of other banks
            lifeInsurance?.let {
                // A null lifeInsurances list skips the whole chain, leaving the accounts and
                // credits untouched.
                it.lifeInsurances?.filter { lifeInsurance -> !isLCLAccounts && lifeInsurance?.product?.synchroStatus.isValidAccount() }
                        ?.map { lifeInsurance -> LightAccountViewModel.build(context, lifeInsurance, isLCLAccounts, cmsBank) }
                        ?.let { lifeInsuranceViewModels -> accountsViewModels.addAll(lifeInsuranceViewModels) }
            }
            return accountsViewModels
        }

        private fun buildAccountsViewModels(
                accountConnection: ClientAccountsQuery.Connection?,
                isLCLAccounts: Boolean,
                savingConnection: ClientAccountsQuery.Connection?,
                context: Context,
                credits: List<LoansQuery.Contract>,
                cmsBank: CMSBank?
        ): ArrayList<LightAccountViewModel> {
            // Checking and savings accounts are gathered into one list before sorting, so the
            // comparator can mix them together instead of grouping them by source.
            val accounts = arrayListOf<ClientAccountsQuery.Account>()
            // The own bank keeps every checking account, while other banks keep only those whose
            // synchroStatus is in ACCOUNTS_VALID_STATE. Null entries are dropped by filterNotNull
            // either way.
            accountConnection?.accounts?.filter { isLCLAccounts || it?.product?.synchroStatus.isValidAccount() }?.let {
                accounts.addAll(it.filterNotNull())
            }

            // Own-bank savings keep every family code except AV; a null entry passes this test but
            // is then removed by filterNotNull. Other banks use the same synchro-status rule as
            // checking accounts.
            savingConnection?.accounts?.filter { if (isLCLAccounts) FamilyCode.AV != it?.familyCode else it?.product?.synchroStatus.isValidAccount() }?.let {
                accounts.addAll(it.filterNotNull())
            }


            val accountsViewModels = arrayListOf<LightAccountViewModel>()
            // Sorting runs on the raw accounts before each one becomes a view model.
            accounts.sortedWith(AggregWSHelper.accountsSortComparator).map { LightAccountViewModel.build(context, it, isLCLAccounts, cmsBank) }.let { accountsViewModels.addAll(it) }

            // Credits are not sorted; valid ones keep their input order and follow the accounts.
            // The status filter applies to the own bank too.
            credits.filter { it.productStatus.isValidAccount() }.map { LightAccountViewModel.build(context, it, isLCLAccounts, cmsBank) }.let {
                accountsViewModels.addAll(
                        it
                )
            }
            return accountsViewModels
        }

        // The overload is picked by the receiver's static type; a null status is passed on
        // unchanged for containsSynchroState to judge.
        private fun ProductSynchroStatus?.isValidAccount(): Boolean {
            return AggregWSHelper.containsSynchroState(AggregWSHelper.ACCOUNTS_VALID_STATE, this)
        }

        // Same check as above, but against DEFFERED_DEBIT_CARD_VALID_STATE for that status type.
        private fun DeferredDebitCardSynchroStatus?.isValidAccount(): Boolean {
            return AggregWSHelper.containsSynchroState(AggregWSHelper.DEFFERED_DEBIT_CARD_VALID_STATE, this)
        }
    }
}
