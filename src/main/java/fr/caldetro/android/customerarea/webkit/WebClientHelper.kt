package fr.caldetro.android.customerarea.webkit

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Web client of the web-view screens: the loader is shown while a page loads, a failed main page
 * is shown as a network error, and each link is offered to the listener before the web view loads
 * it.
 */
open class WebClientHelper(private val listener: BaseWebClientListener) : BaseWebViewClient() {

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        listener.showProgressDialog()
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        listener.hideProgressDialog()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        // Only the page itself: a failed image or script leaves the page shown.
        if (request.isForMainFrame) {
            listener.showWebViewError(WebViewException(error.errorCode, error.description?.toString()))
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        super.onReceivedSslError(view, handler, error)
        listener.showWebViewError(WebViewException(ERROR_SSL, error.toString()))
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        listener.shouldOverrideUrlLoading(request.url)

    /**
     * A page that could not be loaded; [errorCode] is one of WebViewClient's ERROR_ codes.
     */
    class WebViewException(val errorCode: Int, message: String?) : Exception(message)

    companion object {
        private const val ERROR_SSL = WebViewClient.ERROR_FAILED_SSL_HANDSHAKE
    }
}
