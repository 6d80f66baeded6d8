/*
 * Hosts a BaseWebView that loads the URL passed in the intent, under a toolbar showing the passed
 * title. onCreate registers the back handler and inflates the layout before wiring the toolbar and
 * web view, since both look up views. The activity is also the download listener. A blob download
 * is handed to an injected script whose result returns through JavascriptBlobDownloaderInterface,
 * registered as "Android", and ends in onBlobObjectDownloadEnd. That method opens the file or
 * shows an error. Back or close finishes with RESULT_CANCELED.
 */
package fr.caldetro.android.customerarea.webkit

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebViewClient

import androidx.activity.addCallback
import androidx.browser.customtabs.CustomTabsIntent

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.helpers.IntentHelper
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.views.webviews.JavascriptBlobDownloaderInterface

import java.io.File

abstract class BaseWebViewActivity<P : BasePresenter<*>>
    : BaseActivity<P>(), DownloadListener, JavascriptBlobDownloaderInterface.Listener {

    companion object {
        const val EXTRA_URL_CONTENT = "EXTRA_URL_CONTENT"
        const val EXTRA_TOOL_BAR_TITLE = "EXTRA_TOOL_BAR_TITLE"
    }

    /**
     * Read once in initContentView, so a subclass override must be in place before onCreate runs.
     */
    open var webClient: WebViewClient = WebClientHelper(DefaultBaseWebClientListener())
    var webChromeClient: WebChromeClient = BaseWebChromeClient()
    /**
     * Both extras are required. A missing one makes the !! throw on first access, which happens
     * during onCreate.
     */
    val url: String by lazy { intent.getStringExtra(EXTRA_URL_CONTENT)!! }
    val toolbarTitle: String by lazy { intent.getStringExtra(EXTRA_TOOL_BAR_TITLE)!! }
    lateinit var webView: BaseWebView

    // region Activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses, including the toolbar close button below, cancel and finish the activity.
        onBackPressedDispatcher.addCallback(this, true) { onBackInvoked() }
        setContentView(R.layout.activity_base_webview)
        setupToolbar()
        initContentView()
    }

    private fun onBackInvoked() {
        closeWebViewWithCancel()
    }

    open fun setupToolbar() {
        initToolbar(R.id.title, 3, toolbarTitle)
            .setCloseButtonListener { onBackPressedDispatcher.onBackPressed() }
    }
    //endregion

    private fun initContentView() {
        webView = findViewById(R.id.custom_webView)
        webView.webChromeClient = webChromeClient
        webView.webViewClient = webClient
        webView.addJavascriptInterface(JavascriptBlobDownloaderInterface(context, this), "Android")
        webView.setDownloadListener(this)
        webView.loadUrl(url)
    }

    private fun closeWebViewWithCancel() {
        hideProgressDialog()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onDownloadStart(
        downloadUrl: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        // Only blob URLs are handled, and any other download is ignored here. The progress dialog
        // stays up until onBlobObjectDownloadEnd.
        if (downloadUrl?.startsWith("blob") == true) {
            showProgressDialog()
            webView.evaluateJavascript(
                JavascriptBlobDownloaderInterface.getBase64StringFromBlobUrl(downloadUrl),
                null
            )
        }
    }

    override fun onBlobObjectDownloadEnd(file: File?) {
        // The bridge calls this off the main thread, so UI work is posted with runOnUiThread.
        runOnUiThread {
            hideProgressDialog()
            if (file != null) {
                IntentHelper.launchOpenFile(context, file)
            } else {
                showNetworkError(IllegalArgumentException("File not downloaded"))
            }
        }
    }

    /**
     * The default true sends every URL asked about to a Custom Tab. Subclasses return false to let
     * the WebView load it.
     */
    open fun forwardToCustomTabsIntent(url: Uri): Boolean = true

    open inner class DefaultBaseWebClientListener : BaseWebClientListener {
        override fun showWebViewError(throwable: Throwable) {
            hideProgressDialog()
            // Skips the error display once the activity's fragment manager is destroyed.
            if (!supportFragmentManager.isDestroyed) {
                showNetworkError(throwable)
            }
        }

        override fun hideProgressDialog() = this@BaseWebViewActivity.hideProgressDialog()

        override fun showProgressDialog() = this@BaseWebViewActivity.showProgressDialog()

        override fun shouldOverrideUrlLoading(url: Uri): Boolean {
            // Returning true tells the caller the URL was handled by launching the Custom Tab.
            return if (forwardToCustomTabsIntent(url)) {
                CustomTabsIntent.Builder().build().let {
                    it.intent.data = url
                    startActivity(it.intent)
                }
                true
            } else {
                false
            }
        }
    }
}
