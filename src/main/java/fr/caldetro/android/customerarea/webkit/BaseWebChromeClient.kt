/*
 * Empty open subclass of WebChromeClient, giving web views a shared default type.
 */
package fr.caldetro.android.customerarea.webkit

import android.webkit.WebChromeClient

open class BaseWebChromeClient : WebChromeClient()
