package fr.caldetro.android.customerarea.utils

import android.webkit.WebView
import org.json.JSONObject

/**
 * Writes go into localStorage for whatever origin is loaded when the script runs. The script's
 * result is discarded.
 */
class WebLocalStorage(val webView: WebView) : WebStorage {
    override fun setItem(key: String, value: String) {
        // Key and value are quoted as JS string literals so their content cannot alter the script
        webView.evaluateJavascript("javascript:window.localStorage.setItem(${JSONObject.quote(key)}, ${JSONObject.quote(value)});", null)
    }
}
