/*
 * Outcome of deleting a beneficiary: Success carries the beneficiary model, Error carries the
 * failure, and Empty is the state with neither.
 */
package fr.caldetro.android.customerarea.beneficiaries.ui

import fr.caldetro.android.customerarea.viewmodels.transfers.beneficiaries.BeneficiaryViewModel

sealed class BeneficiaryDeleteUiState {
    data class Success(val beneficiaryViewModel: BeneficiaryViewModel) : BeneficiaryDeleteUiState()
    data class Error(val throwable: Throwable) : BeneficiaryDeleteUiState()
    object Empty : BeneficiaryDeleteUiState()
}
