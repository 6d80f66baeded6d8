/*
 * Shows a web page in a WebView that is loaded by POSTing a URL and payload taken from view-model
 * state, and exchanges channel messages with that page. onCreate sets up the back handling,
 * toolbar and web view, then collects uiState and requests "/synthese-ctc". handleState switches
 * between a progress dialog, the loaded page and an error placeholder with a retry. Once the page
 * is fully loaded, close and back are forwarded to the page as a history-back message, and the
 * page can answer with a close command through handleMessage.
 */
package fr.caldetro.android.customerarea.ctcselfcare.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ViewFlipper

import androidx.activity.addCallback
import androidx.activity.viewModels

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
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
import fr.caldetro.android.customerarea.webview.ui.WebViewUiState.Loading
import fr.caldetro.android.customerarea.webview.ui.WebViewUiState.Success

class CtcSelfCareWebActivity : BaseActivityNoPresenter(), ChannelMessagingListener {

    val webView: BaseWebView by lazy { findViewById<BaseWebView>(R.id.ctc_self_care_web_view) }
    val viewFlipper: ViewFlipper by lazy { findViewById<ViewFlipper>(R.id.ctc_self_care_view_flipper) }
    private val errorPlaceHolder by lazy { findViewById<WSErrorPlaceHolderView>(R.id.ctc_self_care_error_placeholder) }

    private val viewModel: CtcSelfCareViewModel by viewModels()

    private lateinit var webViewClient: ChannelMessagingWebClient

    /**
     * Set to true only while the latest state is Success; Loading and Error set it back to false,
     * so back then simply finishes the activity.
     */
    private var isPageRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_ctc_selfcare)

        setupOnBackPressedCallback()
        setupToolbar()
        initViews()

        // Collection starts after initViews, so the lateinit webViewClient already exists when a
        // Success state can make close() use it.
        collectWith(viewModel.uiState, this) { handleState(it) }

        viewModel.getUrlAndPayload("/synthese-ctc")
    }


    private fun setupToolbar() {
        initToolbar(
            R.id.ctc_self_care_toolbar,
            2,
            R.string.title_personal_data
        ).setCloseButtonListener { close() }
    }

    private fun initViews() {
        with(webView) {
            settings.apply {
                setSupportMultipleWindows(true)
                setJavaScriptCanOpenWindowsAutomatically(true)
            }
            // The client is kept in a field so that close() can post messages through the same
            // instance the web view uses.
            this@CtcSelfCareWebActivity.webViewClient = object : ChannelMessagingWebClient(this@CtcSelfCareWebActivity) {}
            setWebViewClient(this@CtcSelfCareWebActivity.webViewClient)
            setWebChromeClient(object : BaseWebChromeClient() {})
        }
    }

    private fun close() {
        // WebView progress runs from 0 to 100, so until the posted page has fully loaded, back
        // finishes the activity instead of messaging a page that may not be listening yet.
        if (isPageRequested && webView.progress == 100) {
            webViewClient.postMessage(
                InitMessaging(
                    type = ChannelMessagingType.HISTORY_BACK_EVENT.value
                ).toJson()
            )
        } else {
            finish()
        }
    }

    private fun setupOnBackPressedCallback() {
        onBackPressedDispatcher.addCallback(this) { close() }
    }

    private fun handleState(ctcSelfCareUiState: WebViewUiState) {
        // This is computed before the branch so the flag always matches the state being shown.
        isPageRequested = ctcSelfCareUiState is Success
        when (ctcSelfCareUiState) {
            is Loading -> showProgressDialog()
            is Success -> {
                hideProgressDialog()
                viewFlipper.displayedChild = 0
                loadUrl(ctcSelfCareUiState)
            }
            is WebViewUiState.Error -> {
                hideProgressDialog()
                errorPlaceHolder.setNetworkError(
                    throwable = GeneralErrorException()
                ) { viewModel.getUrlAndPayload("/synthese-ctc") }
                viewFlipper.displayedChild = 1
            }
        }
    }

    private fun loadUrl(ctcSelfCareUiStateSuccess: Success) {
        // The consumed flag plus consumeUrl() keep a Success state that is emitted again from
        // posting the same URL and payload twice.
        if (!ctcSelfCareUiStateSuccess.consumed) {
            with(ctcSelfCareUiStateSuccess) {
                webView.postUrl(url, payload.toByteArray())
            }
            viewModel.consumeUrl()
        }
    }

    override fun handleMessage(channelMessages: ChannelMessages) {
        // Message types other than these two are ignored.
        when(channelMessages.type) {
            ChannelMessagingType.CLOSE_CONTAINER_COMMAND.value -> finish()
            // A heartbeat from the page is passed to the superclass user-interaction hook, as if
            // the user had touched the screen.
            ChannelMessagingType.HEARTBEAT.value -> super.onUserInteraction()
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, CtcSelfCareWebActivity::class.java)
    }
}
