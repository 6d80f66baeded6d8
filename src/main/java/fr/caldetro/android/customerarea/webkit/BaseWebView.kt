/*
 * Configures every WebView it builds the same way. Each constructor calls init, which installs
 * default clients and enables zoom, wide viewport, JavaScript, database and DOM storage.
 */
package fr.caldetro.android.customerarea.webkit

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

import androidx.annotation.AttrRes

/**
 * Add basic WebView configuration
 */
open class BaseWebView : WebView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun init() {
        // These defaults are replaced by any caller that sets its own clients afterwards, as
        // BaseWebViewActivity does.
        webViewClient = BaseWebViewClient()
        webChromeClient = BaseWebChromeClient()

        // setup scaling.
        settings.builtInZoomControls = true
        settings.displayZoomControls = false

        // Together these lay the page out at its viewport width and start zoomed out to fit the
        // screen.
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true

        // JavaScript management
        settings.javaScriptEnabled = true

        // Configure Database
        settings.databaseEnabled = true

        // Configure DOM Storage
        settings.domStorageEnabled = true
    }
}
