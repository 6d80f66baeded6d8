/*
 * Contract shared by the live web-service client and the asset-backed mock: read preferences per
 * contract, or change one preference.
 */
package fr.caldetro.android.customerarea.core.network.requests.alerting

import fr.caldetro.android.customerarea.core.network.requests.type.PreferenceInput

interface AlertingRequest {
    suspend fun getAlertPreferences(contractId: String): GetBankAccountAlertPreferencesQuery.Data

    suspend fun manageAlertsSettings(preference: PreferenceInput): SetBankAccountAlertMutation.Data
}
