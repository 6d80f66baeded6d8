/*
 * Models beneficiary search results as a sealed state whose only case, Success, holds the matching
 * accounts.
 */
package fr.caldetro.android.customerarea.beneficiaries.ui

import fr.caldetro.android.customerarea.transfers.viewmodels.AccountViewModel
import fr.caldetro.android.customerarea.utils.Consumable
import fr.caldetro.android.customerarea.utils.Consumable.Companion.asConsumable

/**
 * UI State for the beneficiary search results
 */
sealed class TransferBeneficiarySearchUiState {

    /**
     * Both fields default, so a bare Success() holds an empty consumable list with ignoreEmpty
     * false.
     */
    data class Success(
        val accounts: Consumable<List<AccountViewModel>> = emptyList<AccountViewModel>().asConsumable(),
        val ignoreEmpty: Boolean = false
    ) : TransferBeneficiarySearchUiState()
}
