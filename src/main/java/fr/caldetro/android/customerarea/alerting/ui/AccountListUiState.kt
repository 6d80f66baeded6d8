/*
 * Models the three states of the account list screen: loading, loaded alert preferences wrapped in
 * Consumable, or the caught failure.
 */
package fr.caldetro.android.customerarea.alerting.ui

import fr.caldetro.android.customerarea.alerting.domain.AlertPreferencesModel
import fr.caldetro.android.customerarea.utils.Consumable

sealed class AccountListUiState {
    object Loading : AccountListUiState()

    data class Success(val alertPreferencesModel: Consumable<AlertPreferencesModel>) : AccountListUiState()

    data class Error(val throwable: Throwable) : AccountListUiState()
}
