/*
 * Models the three web view screen states, where Success carries the URL and payload.
 */
package fr.caldetro.android.customerarea.webview.ui

sealed class WebViewUiState {
    object Loading : WebViewUiState()
    data class Success(val url: String, val payload: String, val consumed: Boolean) : WebViewUiState()
    object Error : WebViewUiState()
}
