/*
 * Gives WebView properties that return session-storage or local-storage writers; each access
 * creates a new wrapper.
 */
@file:JvmName("WebViewUtils")

package fr.caldetro.android.customerarea.utils

import android.webkit.WebView

val WebView.sessionStorage: WebStorage
        get() = WebSessionStorage(webView = this)

val WebView.localStorage: WebStorage
        get() = WebLocalStorage(webView = this)
