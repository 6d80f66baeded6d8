/*
 * Models the three states the advisor agency screen can show: loading, failure with its throwable,
 * or a loaded model.
 */
package fr.caldetro.android.customerarea.advisor.ui

import fr.caldetro.android.customerarea.advisor.domain.AdvisorAgencyModel

sealed class AdvisorUiState {
    object Loading : AdvisorUiState()
    data class Error(val throwable: Throwable) : AdvisorUiState()
    data class Success(val model: AdvisorAgencyModel) : AdvisorUiState()
}
