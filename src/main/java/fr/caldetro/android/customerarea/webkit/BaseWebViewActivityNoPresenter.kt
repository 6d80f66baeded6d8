/*
 * An abstract activity that reads a URL and a toolbar title from its launching intent, inflates
 * the web view layout and loads that URL. It uses a chrome client and a page client that
 * subclasses may reassign before initContentView runs. The page client's listener sends progress
 * and errors back to the activity's dialog methods. It opens each link navigation in a Custom Tab
 * unless forwardToCustomTabsIntent returns false. Back presses and the toolbar close button both
 * end the activity with RESULT_CANCELED.
 */
package fr.caldetro.android.customerarea.webkit

import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.browser.customtabs.CustomTabsIntent
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter

abstract class BaseWebViewActivityNoPresenter : BaseActivityNoPresenter() {

    /**
     * Lazy, so the intent is read on first use, after the activity has its intent; a missing extra
     * becomes an empty string rather than null.
     */
    val url: String by lazy { intent.getStringExtra(EXTRA_URL_CONTENT).orEmpty() }

    val toolbarTitle: String by lazy { intent.getStringExtra(EXTRA_TOOL_BAR_TITLE).orEmpty() }
    lateinit var webView: BaseWebView

    var webChromeClient: WebChromeClient = BaseWebChromeClient()

    var webClient: WebViewClient = WebClientHelper(object : BaseWebClientListener {
        override fun showWebViewError(throwable: Throwable) {
            hideProgressDialog()
            showNetworkError(throwable)
        }

        override fun hideProgressDialog() {
            this@BaseWebViewActivityNoPresenter.hideProgressDialog()
        }

        override fun showProgressDialog() {
            this@BaseWebViewActivityNoPresenter.showProgressDialog()
        }

        override fun shouldOverrideUrlLoading(url: Uri): Boolean {
            // With the default forwardToCustomTabsIntent, every URL goes to a Custom Tab and true
            // is returned.
            return if (forwardToCustomTabsIntent(url)) {
                val customTabsIntent = CustomTabsIntent.Builder().build()
                customTabsIntent.intent.data = url
                startActivity(customTabsIntent.intent)
                true
            } else {
                false
            }
        }
    })

    companion object {
        const val EXTRA_URL_CONTENT = "EXTRA_URL_CONTENT"
        const val EXTRA_TOOL_BAR_TITLE = "EXTRA_TOOL_BAR_TITLE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every back press, including the one the close button sends, goes to
        // closeWebViewWithCancel instead of the default back behaviour.
        onBackPressedDispatcher.addCallback(this, true) {
            onBackInvoked()
        }
        setContentView(R.layout.activity_base_webview)
        initToolbar(
            R.id.title,
            3,
            toolbarTitle
        ).
        setCloseButtonListener {
            // This goes through the dispatcher so the close button shares the back callback's
            // cancel path.
            onBackPressedDispatcher.onBackPressed()
        }
        // Runs after setContentView because initContentView looks up the web view in that layout.
        initContentView()
    }

    private fun onBackInvoked() {
        closeWebViewWithCancel()
    }

    open fun initContentView() {
        webView = findViewById(R.id.custom_webView)
        webView.apply {
            webChromeClient = this@BaseWebViewActivityNoPresenter.webChromeClient
            webViewClient = webClient
            loadUrl(this@BaseWebViewActivityNoPresenter.url)
        }
    }

    fun closeWebViewWithCancel() {
        hideProgressDialog()
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Subclasses return false here to keep a URL inside the web view instead of opening a Custom
     * Tab.
     */
    open fun forwardToCustomTabsIntent(url: Uri): Boolean {
        return true
    }

}
