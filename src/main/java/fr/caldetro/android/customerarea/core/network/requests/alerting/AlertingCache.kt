package fr.caldetro.android.customerarea.core.network.requests.alerting

class AlertingCache {
    /**
     * Null until AlertingWS stores a fetched result, and again after deleteAlertPreferencesInfo.
     */
    var alertPreferences: GetBankAccountAlertPreferencesQuery.Data? = null

    /**
     * The contract alertPreferences was fetched for.
     */
    var contractId: String? = null
}
