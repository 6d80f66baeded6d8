/*
 * Builds the view model behind a settings screen that lists aggregated bank connections. The
 * companion's build turns the server connections and optional CMS data into BankViewModels. It
 * then derives the screen flags from an aggregation access-right check and from the raw connection
 * list. buildBankViewModels wraps each connection, sorts the entries by label, and inserts the LCL
 * entry at the front last.
 */
package fr.caldetro.android.customerarea.viewmodels.settings

import android.content.Context

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.core.network.models.cms.CMSAgregation
import fr.caldetro.android.customerarea.core.network.requests.aggregation.ClientConnectionsQuery.GetConnection
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel

/**
 * View model for screens with a list of aggregated banks
 */
class SettingBankListViewModel {

    var bankViewModels: List<BankViewModel> = arrayListOf()

    var isAddBankVisible: Boolean = false

    var isRemoveBanksVisible: Boolean = false

    var aggregatedBanksSize: Int = 0

    companion object {
        @JvmStatic
        @JvmOverloads
        fun build(context : Context,
                  accessRightManager: AccessRightManager,
                  wsConnections : List<GetConnection> = emptyList(),
                  cms: CMSAgregation? = null): SettingBankListViewModel {
            return SettingBankListViewModel().apply {
                bankViewModels = buildBankViewModels(
                    context,
                    wsConnections,
                    cms
                )
                // The add-bank action is visible only when the global AGGREGATION access-right
                // check reports access.
                isAddBankVisible = accessRightManager.checkGlobalAccessRight(AccessRight.AGGREGATION).hasAccess()
                // Both the flag and the count come from the connection list, not from
                // bankViewModels, which holds one extra entry; with 2 connections,
                // aggregatedBanksSize is 2 while bankViewModels has 3 items.
                isRemoveBanksVisible = wsConnections.isNotEmpty()
                aggregatedBanksSize = wsConnections.size
            }
        }

        // The LCL entry always comes first, followed by the aggregated banks sorted by label
        fun buildBankViewModels(context: Context, wsConnections: List<GetConnection>, cms: CMSAgregation?) : List<BankViewModel> {
            val results = arrayListOf<BankViewModel>()
            if (!wsConnections.isNullOrEmpty()) {
                for (connection in wsConnections) {
                    // When cms is null, getBankById is not called and null is passed for the CMS
                    // bank.
                    results.add(BankViewModel.build(connection, cms?.getBankById(
                        connection.bankId)))
                }
                // Sorting is skipped for a single entry, since there is nothing to reorder.
                if (results.size > 1) {
                    results.sortBy { closeViewModel -> closeViewModel.label }
                }
            }
            // Inserting at index 0 after the sort keeps this entry out of the label ordering; with
            // no connections, the result holds only this entry.
            results.add(0, BankViewModel.buildLcl(context))
            return results
        }
    }
}
