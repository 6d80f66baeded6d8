/*
 * Assembles the accounts tab from several already-loaded responses. build formats the total,
 * combines the aggregation access with the enrolment status, builds the per-bank account map, then
 * derives the tab flags from that map. buildBankAccounts puts the own bank first. Then, only with
 * aggregation access, it adds each other connection that has accounts and a match by id in the
 * connections query, in label order. Aggregated rows copy their bank entry's aggregation error.
 * The fields are public vars, so the values set by build can be changed by callers afterwards.
 */
package fr.caldetro.android.customerarea.viewmodels.synthesis.account

import android.content.Context
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager
import fr.caldetro.android.customerarea.core.common.models.Profile
import fr.caldetro.android.customerarea.core.data.synthesis.account.ClientAccountsQuery
import fr.caldetro.android.customerarea.core.network.models.cms.CMSAgregation
import fr.caldetro.android.customerarea.core.network.models.cms.CMSBank
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AccountEnrollmentStatusQuery
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregWSHelper
import fr.caldetro.android.customerarea.core.network.requests.aggregation.ClientConnectionsQuery
import fr.caldetro.android.customerarea.core.network.requests.card.DeferredDebitCardQuery.GetDDCard
import fr.caldetro.android.customerarea.core.network.requests.type.ChannelProductCategory
import fr.caldetro.android.customerarea.models.synthesis.account.AccountsSynthesisResponse

/**
 * Holds everything the accounts synthesis tab needs: the current accounts of the own bank and of the
 * aggregated banks (each with its deferred debit cards), their total, and the flags of the tab.
 * It is filled only by build; the withdrawals count is set later, once they are loaded.
 */
class SynthesisAccountListViewModel {
    var totalBalance: String? = null
    var shouldDisplayAggregationButton = false
    var shouldDisplayMoreBtnAndPullRefresh = false
    var shouldShowNoAccountView = false

    /** True when some account is kept in another currency than the euro, so out of the total. */
    var shouldDisplayExcludingForeignDevices = false
    var shortcomingMessage: String? = null
    /**
     * -1 is the value before any count is set, which keeps it distinct from a real count of 0.
     */
    var withdrawalsViewModel = WithdrawalsViewModel(count = -1)

    /**
     * Insertion order is display order: the own bank first, then the other banks sorted by label.
     */
    var bankAccountViewModels = LinkedHashMap<SynthesisBankViewModel, List<SynthesisAccountViewModel>>()

    companion object {
        private const val EURO = "EUR"

        @JvmStatic
        fun build(
            context: Context,
            accessRightManager: AccessRightManager,
            cmsBanks: CMSAgregation,
            enrolmentResponse: AccountEnrollmentStatusQuery.Data,
            response: AccountsSynthesisResponse,
            connections: List<ClientConnectionsQuery.GetConnection>?,
            profile: Profile?,
        ): SynthesisAccountListViewModel {
            val accountsData = response.accounts
            val viewModel = SynthesisAccountListViewModel()
            viewModel.totalBalance = buildTotalBalance(accountsData.getAccounts?.total)
            // Aggregation needs both the access check and an enrolment answer whose isEnrolled is
            // exactly true; a missing enrolment status counts as not enrolled.
            val hasAggregationAccess = SynthesisSavingListViewModel.hasAggregationAccess(accountsData, accessRightManager)
                    && enrolmentResponse.getAccountEnrollmentStatus?.isEnrolled == true
            viewModel.shouldDisplayAggregationButton = hasAggregationAccess
            viewModel.shortcomingMessage = AggregWSHelper.getShortcomingMessage(
                accountsData.getAccounts?.shortcomings,
                context.getString(R.string.aggregation_banks_not_available)
            )
            // Cards are passed only when the deferred-card request has loaded. Null, for a request
            // not loaded, differs from an empty list of loaded cards. Null items are dropped.
            val cards = if (response.deferredCards.isLoaded) response.deferredCards.cards?.filterNotNull() else null
            // A null connections list becomes empty, so no aggregated bank finds its match and
            // only the own bank's entry remains.
            viewModel.bankAccountViewModels = buildBankAccounts(
                context,
                cmsBanks,
                connections.orEmpty(),
                accountsData.getAccounts?.connections,
                hasAggregationAccess,
                cards
            )
            // Scans every account of every connection, including banks not shown when aggregation
            // is off; accounts with no currency are ignored. Example: one EUR account and one USD
            // account set it true.
            viewModel.shouldDisplayExcludingForeignDevices = accountsData.getAccounts?.connections.orEmpty()
                .flatMap { it?.accounts.orEmpty() }
                .mapNotNull { it?.amount?.currency }
                .any { it != EURO }
            // The more button and pull-to-refresh need at least two banks with accounts; the own
            // bank's empty entry does not count.
            viewModel.shouldDisplayMoreBtnAndPullRefresh = viewModel.bankAccountViewModels.count { it.value.isNotEmpty() } > 1
            // True when every entry is empty, including the own bank entry that is always present.
            viewModel.shouldShowNoAccountView = viewModel.bankAccountViewModels.none { it.value.isNotEmpty() }
            return viewModel
        }

        fun buildBankAccounts(
            context: Context,
            cmsBanks: CMSAgregation,
            connectionsFromQuery: List<ClientConnectionsQuery.GetConnection>,
            accounts: List<ClientAccountsQuery.Connection?>?,
            addAggregatedBanks: Boolean,
            cards: List<GetDDCard>?,
        ): LinkedHashMap<SynthesisBankViewModel, List<SynthesisAccountViewModel>> {
            val result = LinkedHashMap<SynthesisBankViewModel, List<SynthesisAccountViewModel>>()
            // The own bank connection is found by exact label; if several share it, the first one
            // wins.
            val lclConnection = accounts?.find { it?.label == "LCL" }
            // The own bank's entry is always there, empty when the customer has no current account there,
            // so that the tab keeps its own bank's header.
            result[SynthesisBankViewModel.buildLcl(context, lclConnection)] = lclConnection?.accounts.orEmpty()
                .filterNotNull()
                .map { SynthesisAccountViewModel.build(context, it, true, cards, null, null, -1) }

            // Aggregated banks are skipped entirely without access, or when the accounts list is
            // null.
            if (addAggregatedBanks && accounts != null) {
                // The filter also drops null connections, because their accounts read as null.
                // sortedBy puts a null label before the others.
                accounts
                    .filter { it?.label != "LCL" && !it?.accounts.isNullOrEmpty() }
                    .sortedBy { it?.label }
                    .forEach { connection ->
                        val connectionApollo = connectionsFromQuery.firstOrNull { it.id == connection?.id } ?: return@forEach
                        val cmsBank = getCmsBank(connectionApollo.bankId, cmsBanks)
                        val item = SynthesisBankViewModel.build(
                            context,
                            connectionApollo,
                            connection,
                            ChannelProductCategory.COMPTE_DEPOT,
                            cmsBank
                        )
                        // getValidAccounts chooses the rows kept; a null result gives an empty
                        // list for this bank.
                        result[item] = SynthesisSavingListViewModel.getValidAccounts(connection?.accounts).orEmpty()
                            .filterNotNull()
                            .map {
                                // Aggregated rows pass false, the bank, the connection id and the
                                // connection count, where own-bank rows pass true, nulls and -1.
                                // Each row then copies its bank entry's aggregationError.
                                SynthesisAccountViewModel.build(context, it, false, cards, cmsBank, connection?.id, connectionsFromQuery.size).apply {
                                    aggregationError = item.aggregationError
                                }
                            }
                    }
            }
            return result
        }

        fun buildTotalBalance(total: ClientAccountsQuery.Total?): String? {
            // The value is converted to Double before formatting. A null total or a null value
            // gives null rather than a zero amount.
            return if (total?.value != null)
                AmountHelper.formatAmountSpaceAndDecimalsV2(total.value?.toDouble(), null, true)
            else null
        }

        @JvmStatic
        fun getCmsBank(bankId: String?, cmsBanks: CMSAgregation): CMSBank? {
            return cmsBanks.getBankById(bankId)
        }

    }
}
