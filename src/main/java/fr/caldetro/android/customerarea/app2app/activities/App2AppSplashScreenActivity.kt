/*
 * Turns an incoming deep link into a third-party request, or into an error message, wrapped in
 * OptionalIntent. The intent built this way reopens this activity with the request attached. When
 * the inherited splash flow calls startLoginActivity, the activity passes the request on to
 * profile selection in a fresh task and finishes itself.
 */
package fr.caldetro.android.customerarea.app2app.activities

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.IntentCompat

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.notconnected.SplashScreenActivity
import fr.caldetro.android.customerarea.app2app.formatRedirectUri
import fr.caldetro.android.customerarea.app2app.models.App2AppContext
import fr.caldetro.android.customerarea.app2app.models.TppRequest

/**
 * App2App business class.
 *
 * This activity builds the TPP request from a deep link and then opens the profile selection.
 */
class App2AppSplashScreenActivity : SplashScreenActivity() {

    // region Activity lifecycle

    override fun startLoginActivity(intent: Intent) {
        // The request is read from the intent that started this activity, which newIntent filled
        // in, and not from the intent parameter; `!!` throws if it is absent.
        val tppRequest = IntentCompat.getParcelableExtra(getIntent(), "EXTRA_TPP_REQUEST", TppRequest::class.java)!!
        startActivity(App2AppProfileSelectionActivity.newIntent(this, tppRequest).also {
            // CLEAR_TASK together with NEW_TASK drops the existing task, so profile selection
            // becomes its root and back cannot return to the splash screen.
            it.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        })
        finish()
    }

    // endregion

    // region Utils

    companion object {
        fun newIntent(context: Context, uri: Uri, app2appContext: App2AppContext): OptionalIntent {
            // Without a TPP name the error cannot mention the TPP, so the generic link error is
            // returned.
            val tppName = uri.getQueryParameter(context.getString(R.string.app2app_param_tpp_name)) ?: run {
                return OptionalIntent(errorMessage = context.getString(R.string.app2app_auth_link_error))
            }
            // This error is built once and returned for any of the three required parameters below
            // that is missing.
            val errorMessage = OptionalIntent(errorMessage = context.getString(R.string.app2app_auth_link_error_tpp, tppName))
            val consentId = uri.getQueryParameter(context.getString(R.string.app2app_param_cid)) ?: run {
                return errorMessage
            }
            val externalClientId = uri.getQueryParameter(context.getString(R.string.app2app_param_tpp_id)) ?: run {
                return errorMessage
            }
            val tppRedirectUri = uri.getQueryParameter(context.getString(R.string.app2app_param_redirect_uri)) ?: run {
                return errorMessage
            }
            // The state parameter is optional and may be passed on as null.
            val state = uri.getQueryParameter(context.getString(R.string.app2app_param_state))
            // The redirect parameter is expected to have no scheme, and https is put in front of
            // it before formatting.
            val redirectUri = ("https://$tppRedirectUri").formatRedirectUri(state = state)

            return OptionalIntent(value = Intent(context, App2AppSplashScreenActivity::class.java).also {
                it.putExtra("EXTRA_TPP_REQUEST", TppRequest(consentId, tppName, externalClientId, redirectUri, app2appContext))
            })
        }
    }

    /**
     * Holds either an intent or an error text; isError depends only on errorMessage being
     * non-null.
     */
    class OptionalIntent(val value: Intent? = null, val errorMessage: String? = null) {
        val isError
            get() = errorMessage != null
    }

    // endregion
}
