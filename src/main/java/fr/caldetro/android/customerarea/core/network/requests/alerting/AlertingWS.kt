/*
 * Fetches and changes alert preferences through Apollo GraphQL calls made inside the inherited
 * authenticate wrapper, which supplies the access token to each request. Preference reads go
 * through a single-slot session cache keyed by contract id, and the mutation bypasses that cache
 * entirely.
 */
package fr.caldetro.android.customerarea.core.network.requests.alerting

import com.apollographql.apollo.ApolloClient
import fr.caldetro.android.customerarea.core.apollo.await
import fr.caldetro.android.customerarea.core.apollo.toSingle
import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestApollo
import fr.caldetro.android.customerarea.core.network.requests.type.AlertSettingsInput
import fr.caldetro.android.customerarea.core.network.requests.type.GetAlertPreferenceQuery
import fr.caldetro.android.customerarea.core.network.requests.type.PreferenceInput
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

/**
 * Alerting WS implementation.
 * Class used for make real requests to AlertingWS
 */
class AlertingWS(
    baseApiService: BaseApiService,
    wsSessionManager: WSSessionManager,
    cachesProvider: CachesProvider,
    val apolloClient: ApolloClient
) : BaseRequestApollo(baseApiService, wsSessionManager, cachesProvider), AlertingRequest {

    /**
     * A hit needs both stored preferences and a matching stored contractId: with contract A
     * cached, a call for B goes to the network.
     */
    override suspend fun getAlertPreferences(contractId: String): GetBankAccountAlertPreferencesQuery.Data {
        // A cache hit for the same contractId skips authentication and the network.
        return cachesProvider.getSessionCache().alertingCache.alertPreferences?.takeIf { cachesProvider.getSessionCache().alertingCache.contractId == contractId }
            ?: authenticate { accessToken ->
                val request = GetBankAccountAlertPreferencesQuery(
                    input = GetAlertPreferenceQuery(
                        accessToken = accessToken,
                        contractId = contractId
                    )
                )
                apolloClient.query(request).toSingle()
            }.await().apply {
                // apply binds to the awaited network result, so the cache is written only on a
                // miss and a failed await leaves the previous entry in place; fetching B replaces
                // A's data.
                cachesProvider.getSessionCache().alertingCache.alertPreferences = this
                cachesProvider.getSessionCache().alertingCache.contractId = contractId
            }
    }

    /**
     * Nothing here touches the alerting cache, so a later read for the same contract keeps
     * returning the stored preferences until they are cleared.
     */
    override suspend fun manageAlertsSettings(preference: PreferenceInput): SetBankAccountAlertMutation.Data {
        return authenticate { accessToken ->
            val input = SetBankAccountAlertMutation(
                input = AlertSettingsInput(
                    accessToken = accessToken,
                    preference = preference
                )
            )

            apolloClient.mutate(input).toSingle()
        }.await()
    }

}
