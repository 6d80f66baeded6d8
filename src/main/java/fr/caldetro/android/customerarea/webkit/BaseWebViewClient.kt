package fr.caldetro.android.customerarea.webkit

import android.webkit.WebViewClient

/**
 * The web view client every web page of the app starts from; screens override what they need.
 */
open class BaseWebViewClient : WebViewClient()
