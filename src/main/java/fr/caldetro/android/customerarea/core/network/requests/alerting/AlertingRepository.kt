/*
 * Gives the rest of the app one entry point for alert preferences: reads and changes go through
 * the injected request implementation, and the session's alerting cache is reached directly only
 * to clear it. Both lateinit fields must be injected before either lazy property is first read,
 * and each lazy value is then kept for the repository's lifetime.
 */
package fr.caldetro.android.customerarea.core.network.requests.alerting

import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.type.PreferenceInput
import javax.inject.Inject

class AlertingRepository @Inject constructor(){

    @Inject
    lateinit var cachesProvider: CachesProvider

    @Inject
    lateinit var requestManager: WSRequestManager

    val alertingRequest: AlertingRequest by lazy {
        requestManager.getAlertingRequest()
    }

    val alertingCache: AlertingCache by lazy {
        cachesProvider.getSessionCache().getAlertingCache()
    }

    suspend fun getAlertPreferences(contractId: String): GetBankAccountAlertPreferencesQuery.Data {
        // The request returns the cached value only for the contract it was fetched for.
        return alertingRequest.getAlertPreferences(contractId)
    }

    suspend fun manageAlertsSettings(preference: PreferenceInput): SetBankAccountAlertMutation.Data {
        return alertingRequest.manageAlertsSettings(preference)
    }

    /**
     * Returns null when the preferences, their account list or a matching externalId is missing;
     * if several entries share the externalId, the first one wins.
     */
    suspend fun getAlertPreferenceForAccount(externalId: String, contractId: String): GetBankAccountAlertPreferencesQuery.AccountsPref? {
        return getAlertPreferences(contractId).alertPreferences?.accountsPrefs?.firstOrNull { accountPref ->
            accountPref.externalId == externalId
        }
    }

    /**
     * Deletes alert preferences information.
     */
    fun deleteAlertPreferencesInfo() {
        // Only the preferences are cleared here, and contractId is left as it was.
        alertingCache.alertPreferences = null
    }

}
