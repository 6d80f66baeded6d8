/*
 * Models the states of the alert-settings request: not yet sent, loading, success with the
 * one-shot mutation result and the requested active flag, or failure with its throwable.
 */
package fr.caldetro.android.customerarea.alerting.ui

import fr.caldetro.android.customerarea.core.network.requests.alerting.SetBankAccountAlertMutation
import fr.caldetro.android.customerarea.utils.Consumable

sealed class SettingAlertsUiState {
    object Loading : SettingAlertsUiState()

    object RequestNotSend : SettingAlertsUiState()

    data class Success(
        val model: Consumable<SetBankAccountAlertMutation.Data>,
        val isActive: Boolean,
    ) : SettingAlertsUiState()

    data class Error(val throwable: Throwable) : SettingAlertsUiState()
}
