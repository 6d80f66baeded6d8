/*
 * Builds the state of the savings synthesis screen from the accounts query, the enrolment status,
 * the connection list, CMS bank data and access rights. The static build entry point fills a fresh
 * instance's total and flags, then assembles an ordered map from bank item to its savings and life
 * insurances. The entry found by buildLclAccounts comes first; other banks, sorted by label,
 * follow only when aggregation access holds. The "more" button and empty-view flags are derived
 * from that finished map, so they must be computed after bankAccountViewModels is assigned.
 */
package fr.caldetro.android.customerarea.viewmodels.synthesis.account

import android.content.Context
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.core.data.synthesis.account.ClientAccountsQuery
import fr.caldetro.android.customerarea.core.network.models.cms.CMSAgregation
import fr.caldetro.android.customerarea.core.network.models.cms.CMSBank
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AccountEnrollmentStatusQuery
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregWSHelper
import fr.caldetro.android.customerarea.core.network.requests.aggregation.ClientConnectionsQuery
import fr.caldetro.android.customerarea.core.network.requests.type.ChannelProductCategory

class SynthesisSavingListViewModel {
    /**
     * Formatted sum of all accounts, or null when the response carries no total value.
     */
    var totalBalance: String? = null
    var shouldDisplayAggregationButton = false
    var shouldDisplayAggregatedBanksBlocked = false
    var shouldDisplayStockExchange = false
    var shouldDisplayMoreBtnAndPullRefresh = false
    var shouldDisplayNoSavings = false
    var shortcomingMessage: String? = null
    var shouldHideInsurances = false

    /**
     * Insertion order is display order: the entry from buildLclAccounts first, then aggregated
     * banks in label order.
     */
    var bankAccountViewModels = LinkedHashMap<SynthesisBankViewModel?, SavingsViewModel>()

    companion object {
        @JvmStatic
        fun build(
            context: Context,
            accessRightManager: AccessRightManager,
            cmsBanks: CMSAgregation,
            enrolmentResponse: AccountEnrollmentStatusQuery.Data,
            accountsResponse: ClientAccountsQuery.Data,
            connections: List<ClientConnectionsQuery.GetConnection>,
        ): SynthesisSavingListViewModel {
            // Order matters below: the stock exchange flag and aggregation access feed
            // buildBankAccounts, and the last two flags read the map it returns.
            val responseData = accountsResponse
            val viewModel = SynthesisSavingListViewModel()
            viewModel.totalBalance = buildTotalBalance(responseData.getAccounts?.total)
            val hasAggregationAccess = hasAggregationAccess(responseData, accessRightManager)
            viewModel.shouldDisplayAggregationButton = hasAggregationAccess
            // Only an explicit true counts as enrolled; a missing status or a null flag means not
            // enrolled.
            val isLinkedLclInternet =
                enrolmentResponse.getAccountEnrollmentStatus?.isEnrolled == true
            // The blocked-banks notice appears only for an enrolled user who lacks aggregation
            // access, either through the missing right or through accounts error codes.
            viewModel.shouldDisplayAggregatedBanksBlocked = isLinkedLclInternet && !hasAggregationAccess
            viewModel.shortcomingMessage = AggregWSHelper.getShortcomingMessage(
                responseData.getAccounts?.shortcomings,
                context.getString(R.string.aggregation_banks_not_available)
            )
            // Insurances are hidden whenever the shortcomings contain any of the insurance error
            // codes, independently of aggregation access.
            viewModel.shouldHideInsurances = AggregWSHelper.hasAggregErrorCodes(
                responseData.getAccounts?.shortcomings,
                AggregWSHelper.DATALAYER_INSURANCE_ERROR_CODES
            )
            viewModel.shouldDisplayStockExchange = buildDisplayStockExchange(accessRightManager)

            // hasAggregationAccess is passed as addAggregatedBanks, so other banks are listed only
            // when the same check that controls the aggregation button passes.
            viewModel.bankAccountViewModels = buildBankAccounts(
                context,
                cmsBanks,
                connections,
                responseData.getAccounts?.connections,
                hasAggregationAccess,
                accessRightManager,
                viewModel.shouldDisplayStockExchange
            )

            viewModel.shouldDisplayMoreBtnAndPullRefresh = buildShouldShowMoreButton(viewModel.bankAccountViewModels)
            viewModel.shouldDisplayNoSavings = buildShouldShowNoSavingView(viewModel.bankAccountViewModels)

            return viewModel
        }

        // Counts entries with at least one saving or insurance; an empty map, or one holding only
        // the empty placeholder entry, gives 0 and so true.
        fun buildShouldShowNoSavingView(bankAccountViewModels: Map<SynthesisBankViewModel?, SavingsViewModel>): Boolean {
            val savingSize = bankAccountViewModels
                .filter { it.value.savingViewModels.isNotEmpty() || it.value.insuranceViewModels.isNotEmpty() }
                .size
            return savingSize == 0
        }

        // True only with two or more non-empty banks: for example, two banks with one account each
        // give 2 and true, while one bank plus the empty placeholder gives 1 and false.
        fun buildShouldShowMoreButton(bankAccountViewModels: Map<SynthesisBankViewModel?, SavingsViewModel>): Boolean {
            val savingSize = bankAccountViewModels
                .filter { it.value.savingViewModels.isNotEmpty() || it.value.insuranceViewModels.isNotEmpty() }
                .size
            return savingSize > 1
        }

        // Requires both the AGGREGATION right, where a null check result counts as no access, and
        // no accounts error code in the shortcomings.
        fun hasAggregationAccess(
            accountsResponse: ClientAccountsQuery.Data,
            accessRightManager: AccessRightManager,
        ): Boolean {
            val hasAggregationAccessRight =
                accessRightManager.checkGlobalAccessRight(AccessRight.AGGREGATION)?.hasAccess() == true
            val hasAccountsError = AggregWSHelper.hasAggregErrorCodes(
                accountsResponse.getAccounts?.shortcomings,
                AggregWSHelper.DATALAYER_ACCOUNTS_ERROR_CODES
            )
            if (hasAggregationAccessRight && !hasAccountsError) return true
            return false
        }

        fun buildBankAccounts(
            context: Context,
            cmsBanks: CMSAgregation,
            connectionsFromQuery: List<ClientConnectionsQuery.GetConnection>,
            accounts: List<ClientAccountsQuery.Connection?>?,
            addAggregatedBanks: Boolean,
            accessRightManager: AccessRightManager,
            displayStockExchange: Boolean,
        ): LinkedHashMap<SynthesisBankViewModel?, SavingsViewModel> {
            val result = LinkedHashMap<SynthesisBankViewModel?, SavingsViewModel>()

            // With no connections at all, the result stays empty and not even the placeholder
            // entry is added, even if the stock exchange is shown.
            if (accounts.isNullOrEmpty()) return result
            // Create LCL item, empty if user has no LCL saving, to display StockExchange title in this case
            result.putAll(
                buildLclAccounts(
                    context,
                    cmsBanks,
                    accounts,
                    addAggregatedBanks,
                    accessRightManager,
                    displayStockExchange
                )
            )
            // putAll after the first entry keeps the aggregated banks after it in the
            // LinkedHashMap.
            if (addAggregatedBanks)
                result.putAll(
                    buildOtherAccounts(
                        context,
                        cmsBanks,
                        connectionsFromQuery,
                        accounts,
                        accessRightManager
                    )
                )
            return result
        }

        fun buildLclAccounts(
            context: Context,
            cmsBanks: CMSAgregation,
            accounts: List<ClientAccountsQuery.Connection?>?,
            addAggregatedBanks: Boolean,
            accessRightManager: AccessRightManager,
            displayStockExchange: Boolean,
        ): LinkedHashMap<SynthesisBankViewModel?, SavingsViewModel> {
            val result = LinkedHashMap<SynthesisBankViewModel?, SavingsViewModel>()
            // Create LCL item, empty if user has no LCL saving, to display StockExchange title in this case
            val lclConnection = accounts?.find { it?.label == "LCL" }

            if (lclConnection != null) {
                // The CMS bank is looked up with the connection id here, whereas
                // buildOtherAccounts looks it up with the matched connection's bankId.
                val cmsBank = SynthesisAccountListViewModel.getCmsBank(lclConnection.id, cmsBanks)
                val item = SynthesisBankViewModel.buildLcl(context, lclConnection)
                // Unlike buildOtherAccounts, these accounts and insurances are not filtered by
                // synchro state, and savings or insurances stay null when the lists are absent.
                val savings = lclConnection.accounts?.map {
                    SynthesisAccountViewModel.build(
                        context,
                        it,
                        true,
                        null,
                        null,
                        null,
                        -1
                    )
                }
                val insurances = lclConnection.lifeInsurances?.map {
                    LifeInsuranceViewModel.build(
                        context,
                        lclConnection.id,
                        it,
                        true,
                        accessRightManager,
                        cmsBank
                    )
                }
                result.put(item, SavingsViewModel.build(savings, insurances))
            } else {
                // Without a matching connection, an empty placeholder entry is still added when
                // the stock exchange or aggregation is shown, so its section header can appear;
                // the empty-view and more-button checks count it as empty.
                if (displayStockExchange || addAggregatedBanks)
                    result.put(SynthesisBankViewModel.buildLcl(context), SavingsViewModel())
            }
            return result
        }

        fun buildOtherAccounts(
            context: Context,
            cmsBanks: CMSAgregation,
            connectionsFromQuery: List<ClientConnectionsQuery.GetConnection>,
            accounts: List<ClientAccountsQuery.Connection?>,
            accessRightManager: AccessRightManager,
        ): LinkedHashMap<SynthesisBankViewModel?, SavingsViewModel> {
            val result = LinkedHashMap<SynthesisBankViewModel?, SavingsViewModel>()

            // Drops the connection with the fixed label and any connection with neither accounts
            // nor insurances; null entries are dropped too, because both emptiness checks are true
            // for them. sortedBy orders by label using case-sensitive String order.
            accounts
                .filter { it?.label != "LCL" && (it?.accounts.isNullOrEmpty().not() || it?.lifeInsurances.isNullOrEmpty().not()) }
                .sortedBy { it?.label }
                .forEach { connection ->
                    val connectionApollo = connectionsFromQuery.filter { it.id == connection?.id }
                        .let { getValidConnectionApollo(it) } ?: return@forEach
                    // The bank is resolved through the matched connection's bankId, not through
                    // the accounts connection.
                    val cmsBank = getCmsBank(connectionApollo.bankId, cmsBanks)
                    val item = SynthesisBankViewModel.build(
                        context,
                        connectionApollo,
                        connection,
                        ChannelProductCategory.COMPTE_EPARGNE,
                        cmsBank
                    )
                    // Only accounts in a valid synchro state are kept. Each copies the bank item's
                    // aggregationError, so one error on the bank marks all of its rows.
                    val savings = getValidAccounts(connection?.accounts)?.map {
                        SynthesisAccountViewModel.build(
                            context,
                            it,
                            false,
                            null,
                            cmsBank,
                            connection?.id,
                            connectionsFromQuery.size
                        ).apply {
                            aggregationError = item.aggregationError
                        }
                    }
                    val insurances = getValidLifeInsurances(connection?.lifeInsurances)?.map {
                        LifeInsuranceViewModel.build(
                            context,
                            connectionApollo.id ?: "",
                            it,
                            false,
                            accessRightManager,
                            cmsBank
                        ).apply {
                            aggregationError = item.aggregationError
                        }
                    }
                    result[item] = SavingsViewModel.build(savings, insurances)
                }

            return result
        }

        fun buildTotalBalance(total: ClientAccountsQuery.Total?): String? {
            // Returns null when the total or its value is missing; otherwise the value is
            // converted to Double and formatted.
            return if (total?.value != null)
                AmountHelper.formatAmountSpaceAndDecimalsV2(total.value?.toDouble(), null, true)
            else null
        }

        fun getCmsBank(bankId: String?, cmsBanks: CMSAgregation): CMSBank? {
            return cmsBanks.getBankById(bankId)
        }

        fun buildDisplayStockExchange(accessRightManager: AccessRightManager): Boolean {
            // The stock exchange is shown when either of the two stock exchange rights grants
            // access.
            return accessRightManager.checkGlobalAccessRight(AccessRight.STOCK_EXCHANGE_A)?.hasAccess() == true
                    || accessRightManager.checkGlobalAccessRight(AccessRight.STOCK_EXCHANGE_B)?.hasAccess() == true
        }

        // Returns the first connection, in list order, that has at least one valid saving channel;
        // null channel lists are treated as empty.
        fun getValidConnectionApollo(connections: List<ClientConnectionsQuery.GetConnection>): ClientConnectionsQuery.GetConnection? {
            connections.forEach {
                val channel = it.channels.orEmpty().find {
                    isSavingValidApollo(it)
                }
                if (channel != null) {
                    return it
                }
            }
            return null
        }

        // A channel qualifies when its product categories include the savings category and its
        // sync status is not in the not-valid set; a null channel fails the first test and yields
        // false.
        fun isSavingValidApollo(canal: ClientConnectionsQuery.Channel?): Boolean {
            val isSavingCanal = canal?.productCategory?.contains(ChannelProductCategory.COMPTE_EPARGNE) == true
            val synchroStatusNotFailed = !AggregWSHelper.containsSynchroState(
                AggregWSHelper.SYNTHESIS_BANK_NOT_VALID_STATE_APOLLO,
                canal?.syncStatus
            )
            return isSavingCanal && synchroStatusNotFailed
        }

        // Keeps accounts whose product synchro status is in the valid set; a null list returns
        // null.
        fun getValidAccounts(accounts: List<ClientAccountsQuery.Account?>?): List<ClientAccountsQuery.Account?>? {
            return accounts?.filter {
                AggregWSHelper.containsSynchroState(
                    AggregWSHelper.ACCOUNTS_VALID_STATE,
                    it?.product?.synchroStatus
                )
            }
        }

        // Applies the same valid-state filter as getValidAccounts, here to life insurances; a null
        // list returns null.
        fun getValidLifeInsurances(insurances: List<ClientAccountsQuery.LifeInsurance?>?): List<ClientAccountsQuery.LifeInsurance?>? {
            return insurances?.filter {
                AggregWSHelper.containsSynchroState(
                    AggregWSHelper.ACCOUNTS_VALID_STATE,
                    it?.product?.synchroStatus
                )
            }
        }
    }
}
