/*
 * Hosts a web page in a WebView and exchanges channel messages with it. On creation the view model
 * is asked for a URL and payload for the "/immobilier" path. Its UI state drives a ViewFlipper
 * (child 0 loading, 1 page, 2 error), and a Success state is POSTed once. The page steers the
 * activity through handleMessage: it can set the toolbar title and buttons, redirect, signal
 * activity or ask to close. Back and the toolbar close button don't finish directly; they post a
 * close event to the page, and the activity finishes only on the close command or a redirect
 * without a URL.
 */
package fr.caldetro.android.customerarea.neci.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ViewFlipper
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.utils.SecurityUtils
import fr.caldetro.android.customerarea.models.messaging.InitMessaging
import fr.caldetro.android.customerarea.models.messaging.toJson
import fr.caldetro.android.customerarea.utils.collectWith
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView
import fr.caldetro.android.customerarea.webkit.BaseWebChromeClient
import fr.caldetro.android.customerarea.webkit.BaseWebView
import fr.caldetro.android.customerarea.webkit.ChannelMessagingListener
import fr.caldetro.android.customerarea.webkit.ChannelMessagingWebClient
import fr.caldetro.android.customerarea.webkit.channelmessaging.ChannelMessages
import fr.caldetro.android.customerarea.webkit.channelmessaging.ChannelMessagingType
import fr.caldetro.android.customerarea.webview.ui.WebViewUiState

class NeciActivity : BaseActivityNoPresenter(), ChannelMessagingListener {

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, NeciActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_neci)

        setupToolbar()
        initView()

        // Every emitted UI state goes through handleState, so a re-emitted Success relies on the
        // consumed flag in loadUrl to avoid a second POST.
        viewModel.uiState.collectWith(this) { uiState ->
            handleState(uiState)
        }

        viewModel.getUrlAndPayload("/immobilier")

        // Steps one page back only when at least two history entries lie behind the current one;
        // with a single page behind, back asks the page to close instead.
        onBackPressedDispatcher.addCallback(this) {
            if (webView.canGoBackOrForward(-2)) {
                webView.goBack()
            } else {
                close()
            }
        }
    }

    val webView: BaseWebView by lazy {
        findViewById(R.id.neci_web_view)
    }

    val viewFlipper: ViewFlipper by lazy {
        findViewById(R.id.neci_view_flipper)
    }

    val errorPlaceHolder: WSErrorPlaceHolderView by lazy {
        findViewById(R.id.neci_error_placeholder)
    }

    val viewModel: NeciViewModel by viewModels()
    /**
     * Assigned in initView, which onCreate calls before the back callback is registered; calling
     * close() before that would throw UninitializedPropertyAccessException.
     */
    lateinit var webViewClient: ChannelMessagingWebClient

    fun setupToolbar() {
        initToolbar(R.id.toolbar, 3, R.string.neci_title).apply {
            setCloseButtonListener {
                close()
            }
        }
    }

    fun initView() {
        viewFlipper.displayedChild = 0

        // Multiple-window support lets window.open and target=_blank links reach onCreateWindow
        // below instead of loading in place.
        webView.settings.setSupportMultipleWindows(true)
        webView.settings.setJavaScriptCanOpenWindowsAutomatically(true)
        webViewClient = object : ChannelMessagingWebClient(this@NeciActivity) {

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // onPageFinished can fire before loading is complete, so the page is revealed only
                // at full progress.
                if (view.progress == 100) {
                    viewFlipper.displayedChild = 1
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                request?.let {
                    // Failures of subresources are ignored; only a failed main document replaces
                    // the page with the placeholder, whose retry fetches the URL and payload
                    // again.
                    if (it.isForMainFrame) {
                        errorPlaceHolder.setNetworkError(GeneralErrorException()) {
                            viewModel.getUrlAndPayload("/immobilier")
                        }

                        viewFlipper.displayedChild = 2
                    }
                }
            }

            override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
                handler?.proceed(
                    SecurityUtils.decrypt("", ""),
                    SecurityUtils.decrypt("", "")
                )
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // tel: links open the dialer and return true so the WebView never tries to load
                // them; without a dialer app the tap does nothing.
                return if (request.url?.toString()?.startsWith("tel:") == true) {
                    try {
                        startActivity(Intent(Intent.ACTION_DIAL, request.url))
                    } catch (e: ActivityNotFoundException) {
                        // No app handles this link
                    }
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
        }

        webView.webViewClient = webViewClient

        webView.webChromeClient = object : BaseWebChromeClient() {
            override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
                // The link URL comes from the hit test of the tapped element; with none, returning
                // false tells the WebView that no window is created.
                val url = view.hitTestResult.extra ?: return false

                val builder = CustomTabsIntent.Builder()
                    .setDefaultColorSchemeParams(
                        CustomTabColorSchemeParams.Builder()
                            .setToolbarColor(getColor(R.color.simba_dark_blue))
                            .build()
                    )
                val customTabsIntent = builder.build()
                try {
                    // A URL that fails to parse is logged and no tab is opened.
                    customTabsIntent.intent.data = Uri.parse(url)
                } catch (e: Exception) {
                    GlobalLogger.log(e)
                    return false
                }
                startActivity(customTabsIntent.intent)

                return true
            }
        }
    }

    /**
     * Does not finish by itself; the page is notified, and finishing happens only through
     * handleMessage or redirectCommand.
     */
    fun close() {
        webViewClient.postMessage(
            InitMessaging(
                ChannelMessagingType.CLOSE_CONTAINER_EVENT.value
            ).toJson()
        )
    }

    fun handleState(webViewUiState: WebViewUiState) {
        if (webViewUiState is WebViewUiState.Loading) {
            viewFlipper.displayedChild = 0
        } else if (webViewUiState is WebViewUiState.Success) {
            loadUrl(webViewUiState)
        } else if (webViewUiState is WebViewUiState.Error) {
            errorPlaceHolder.setNetworkError(GeneralErrorException()) {
                viewModel.getUrlAndPayload("/immobilier")
            }

            viewFlipper.displayedChild = 2
        }
    }

    fun loadUrl(
        webViewUiStateSuccess: WebViewUiState.Success
    ) {
        // The flag stops the same Success from being posted again when the state is collected
        // anew; consumeUrl marks it in the view model.
        if (!webViewUiStateSuccess.consumed) {
            webView.postUrl(webViewUiStateSuccess.url, webViewUiStateSuccess.payload.toByteArray())
            viewModel.consumeUrl()
        }
    }

    override fun handleMessage(channelMessages: ChannelMessages) {
        val type = channelMessages.type
        // Message types other than these four are ignored.
        if (type == ChannelMessagingType.CLOSE_CONTAINER_COMMAND.value) {
            finish()
        } else if (type == ChannelMessagingType.HEARTBEAT.value) {
            // Reports user interaction through the base activity, as a touch on the screen would.
            super.onUserInteraction()
        } else if (type == ChannelMessagingType.CHANGE_HOST_HEADER_COMMAND.value) {
            handleChangeHostHeader(channelMessages)
        } else if (type == ChannelMessagingType.REDIRECT_COMMAND.value) {
            redirectCommand(channelMessages)
        }
    }

    fun handleChangeHostHeader(channelMessage: ChannelMessages) {
        // Messages without data leave the toolbar untouched; a missing flag hides its button,
        // since only true shows it.
        channelMessage.data?.let { data ->
            toolbar.setPageTitle(data.title)

            if (data.showBackButton == true) {
                toolbar.showLeftButton()
            } else {
                toolbar.hideLeftButton()
            }

            if (data.showCloseButton == true) {
                toolbar.showRightButton()
            } else {
                toolbar.hideRigthButton()
            }
        }
    }

    fun redirectCommand(channelMessage: ChannelMessages) {
        // Shows the loading child until onPageFinished reveals the new page.
        viewFlipper.displayedChild = 0

        channelMessage.data?.let { data ->
            if (data.clearHistory == true) {
                // History is cleared on request before the new URL loads.
                webView.clearHistory()
            }
        }

        // Without a redirect URL, including when data is null, the activity finishes instead of
        // loading.
        channelMessage.data?.redirectUrl?.let { url ->
            webView.loadUrl(url)
        } ?: kotlin.run {
            finish()
        }
    }
}
