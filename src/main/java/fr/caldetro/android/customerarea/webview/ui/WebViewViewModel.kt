/*
 * Holds web view screen state in a flow that starts as Loading and publishes the connection URL
 * with its authentication payload. getUrlAndPayload runs in viewModelScope: it emits Loading,
 * picks the URL from the environment type, builds a query string from Base64-encoded session
 * values, then emits Success with consumed set to false. consumeUrl later sets consumed to true on
 * the current Success and does nothing in any other state.
 */
package fr.caldetro.android.customerarea.webview.ui

import androidx.lifecycle.viewModelScope
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.ui.BaseViewModel
import fr.caldetro.android.customerarea.webview.domain.WebViewAuthentication
import java.net.URLEncoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

open class WebViewViewModel : BaseViewModel() {

    private val _webViewUiState = MutableStateFlow<WebViewUiState>(WebViewUiState.Loading)
    val uiState = _webViewUiState.asStateFlow()

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * Builds the connection URL for the current environment and the authentication payload.
     */
    fun getUrlAndPayload(authenticationFrom : String) {
        viewModelScope.launch {
            with(_webViewUiState) {

                emit(WebViewUiState.Loading)

                // Only environment types 3 and 4 have their own host; any other value falls back
                // to the integration host.
                val url = when (wsConfiguration.environmentType) {
                    3    -> "https://staging.customer-portal.example/connexion/mobile"
                    4    -> "https://customer-portal.example/connexion/mobile"
                    else -> "https://integration.customer-portal.example/connexion/mobile"
                }

                // On retire le '000'
                val expElvis = userSession.currentProfile?.expiresAt?.dropLast(3)

                // The expiry string has already lost its last three characters, so "12345000"
                // becomes "12345" before encoding.
                val wvAuth = WebViewAuthentication(
                    at = cachesProvider.sessionCache.apolloCache.accessToken,
                    exp = expElvis,
                    ib = userSession.currentProfile?.identifier,
                    from = authenticationFrom
                )

                // Each value is URL-encoded because Base64 output can contain characters such as
                // '=' that would break the key=value pairs.
                val token = "at=" + URLEncoder.encode(wvAuth.at, "UTF-8") +
                    "&exp=" + URLEncoder.encode(wvAuth.exp, "UTF-8") +
                    "&ib=" + URLEncoder.encode(wvAuth.ib, "UTF-8") +
                    "&from=" + URLEncoder.encode(wvAuth.from, "UTF-8")
                try {
                    emit(WebViewUiState.Success(url, token, false))
                } catch (_: Exception) {
                    emit(WebViewUiState.Error)
                }
            }
        }
    }

    fun consumeUrl() {
        (_webViewUiState.value as? WebViewUiState.Success)?.let { successState ->
            with(_webViewUiState) {
                // The update writes a copy of the Success read above, not of whatever value the
                // flow holds when update runs.
                update { successState.copy(consumed = true) }
            }
        }
    }
}
