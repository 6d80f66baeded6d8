package fr.caldetro.android.customerarea.utils

import android.webkit.WebView
import org.json.JSONObject

/**
 * Writes go into sessionStorage for the origin currently loaded. The asynchronous script result is
 * ignored.
 */
class WebSessionStorage(val webView: WebView) : WebStorage {
    override fun setItem(key: String, value: String) {
        // Key and value are quoted as JS string literals so their content cannot alter the script
        webView.evaluateJavascript("javascript:window.sessionStorage.setItem(${JSONObject.quote(key)}, ${JSONObject.quote(value)});", null)
    }
}
