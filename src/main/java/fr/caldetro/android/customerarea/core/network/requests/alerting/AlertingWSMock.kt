/*
 * Serves canned alert responses from bundled JSON assets instead of calling the server. Each call
 * reads its file again, parses it with Gson into an Apollo Response, and passes it to the
 * project's await, which returns the response data. The arguments are ignored, and no cache is
 * read or written.
 */
package fr.caldetro.android.customerarea.core.network.requests.alerting

import android.content.Context
import com.apollographql.apollo.api.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import fr.caldetro.android.customerarea.core.apollo.await
import fr.caldetro.android.customerarea.core.common.utils.AssetUtil
import fr.caldetro.android.customerarea.core.network.requests.type.PreferenceInput
import io.reactivex.Single

/**
 * Alerting WS mock.
 * Class used when mock mode is activated
 *
 * @param context used for open json file.
 */
class AlertingWSMock(val context: Context) : AlertingRequest {

    companion object {

        const val ALERT_PREFERENCES_FILE = "bouchons/alerting/alertPreferences.json"
        const val MANAGE_ALERTS_SETTINGS_FILE = "bouchons/alerting/manageAlertsSettings.json"

    }

    override suspend fun getAlertPreferences(contractId: String): GetBankAccountAlertPreferencesQuery.Data {
        val body = AssetUtil.openAssetFile(context, ALERT_PREFERENCES_FILE)
        // The anonymous TypeToken subclass keeps the generic Response type at runtime, so Gson can
        // build the nested data class.
        val data = Gson().fromJson<Response<GetBankAccountAlertPreferencesQuery.Data>>(
            body,
            object : TypeToken<Response<GetBankAccountAlertPreferencesQuery.Data>>() {}.type
        )

        return Single.just(data).await()
    }

    /**
     * The preference passed in has no effect, and every call returns the same file content.
     */
    override suspend fun manageAlertsSettings(preference: PreferenceInput): SetBankAccountAlertMutation.Data {
        val body = AssetUtil.openAssetFile(context, MANAGE_ALERTS_SETTINGS_FILE)
        val data = Gson().fromJson<Response<SetBankAccountAlertMutation.Data>>(
            body,
            object : TypeToken<Response<SetBankAccountAlertMutation.Data>>() {}.type
        )

        return Single.just(data).await()
    }
}
