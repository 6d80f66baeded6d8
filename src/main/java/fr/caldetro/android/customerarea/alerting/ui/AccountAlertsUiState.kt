/*
 * Models the three states of the account alerts screen: loading, a loaded preferences model
 * wrapped in Consumable, or the caught failure.
 */
package fr.caldetro.android.customerarea.alerting.ui

import fr.caldetro.android.customerarea.alerting.domain.AccountAlertPreferencesModel
import fr.caldetro.android.customerarea.utils.Consumable

sealed class AccountAlertsUiState {
    object Loading : AccountAlertsUiState()

    data class Success(val model: Consumable<AccountAlertPreferencesModel>) : AccountAlertsUiState()

    data class Error(val throwable: Throwable) : AccountAlertsUiState()
}
