/*
 * Filters and sorts a held list of accounts by a typed label and publishes the result as a
 * StateFlow for a beneficiary search screen. Callers assign accounts, then call filterByLabel for
 * each query. It normalizes the text and keeps internal and external accounts apart. Each group is
 * filtered and sorted by filterSortByLabel, and the result is emitted as internal matches followed
 * by external ones, with ignoreEmpty false. Before any query, the state is an empty Success with
 * ignoreEmpty true. Accounts of any other type never appear in results.
 */
package fr.caldetro.android.customerarea.beneficiaries.viewmodel

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.beneficiaries.ui.TransferBeneficiarySearchUiState
import fr.caldetro.android.customerarea.beneficiaries.ui.TransferBeneficiarySearchUiState.Success
import fr.caldetro.android.customerarea.core.common.utils.StringUtils
import fr.caldetro.android.customerarea.transfers.viewmodels.AccountViewModel
import fr.caldetro.android.customerarea.transfers.viewmodels.CreditorAccountViewModel
import fr.caldetro.android.customerarea.transfers.viewmodels.ExternalAccountViewModel
import fr.caldetro.android.customerarea.transfers.viewmodels.InternalAccountViewModel
import fr.caldetro.android.customerarea.ui.BaseViewModel
import fr.caldetro.android.customerarea.utils.Consumable.Companion.asConsumable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TransferBeneficiarySearchViewModel : BaseViewModel() {

    /**
     * Read each time filterByLabel runs, so reassigning it only affects later queries.
     */
    var accounts: List<AccountViewModel> = listOf()

    private val _uiState = MutableStateFlow<TransferBeneficiarySearchUiState>(
        Success(ignoreEmpty = true)
    )
    val uiState: StateFlow<TransferBeneficiarySearchUiState> = _uiState.asStateFlow()

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    fun filterByLabel(text: String) {
        launch {
            // " Dupont " becomes "dupont" before stripAccents, and labels get the same lowercase
            // and stripAccents steps, so letter case never blocks a match.
            val filterText = StringUtils.stripAccents(text.trim().lowercase())

            val internalBeneficiaries = accounts.filterIsInstance<InternalAccountViewModel>()
            val filteredInternalBeneficiaries = internalBeneficiaries.filterSortByLabel(filterText)

            val externalBeneficiaries = accounts.filterIsInstance<ExternalAccountViewModel>()
            val filteredExternalBeneficiaries = externalBeneficiaries.filterSortByLabel(filterText)

            _uiState.value = Success(
                accounts = (
                    filteredInternalBeneficiaries + filteredExternalBeneficiaries
                ).asConsumable(),
                ignoreEmpty = false
            )
        }
    }

    fun List<CreditorAccountViewModel>.filterSortByLabel(
        filterText: String,
    ): List<CreditorAccountViewModel> {

        // An empty query skips filtering and returns every account of that group, sorted by
        // lowercased label, which is not passed through stripAccents.
        val beneficiaries = if (filterText.isNotBlank()) {
            // Filter beneficiaries to keep the ones with the filter text in their label
            filter { StringUtils.stripAccents(it.label.lowercase()).contains(filterText) }
        } else this

        // Sort them in alphabetical order
        return beneficiaries.sortedBy { it.label.lowercase() }
    }
}
