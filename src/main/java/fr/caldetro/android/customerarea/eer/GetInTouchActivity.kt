/*
 * onCreate wires a channel-messaging web client, collects the view model's UI state and requests
 * the URL and payload for the minor or adult path. A Success state POSTs the payload once and then
 * marks it consumed; Error shows a placeholder whose retry requests them again. Back and the
 * toolbar close both go through close(). Once the page is loaded, close() sends a history-back
 * message instead of finishing, and the page ends the screen with a close message. Heartbeats from
 * the page count as user interaction.
 */
package fr.caldetro.android.customerarea.eer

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

/**
 * Account opening journey (for a minor when asked), shown as a web page of the customer portal
 * the customer is signed in to.
 */
class GetInTouchActivity : BaseActivityNoPresenter(), ChannelMessagingListener {

    val webView: BaseWebView by lazy { findViewById(R.id.get_in_touch_web_view) }
    val viewFlipper: ViewFlipper by lazy { findViewById(R.id.get_in_touch_view_flipper) }
    private val errorPlaceHolder: WSErrorPlaceHolderView by lazy { findViewById(R.id.get_in_touch_error_placeholder) }

    private val viewModel: GetInTouchViewModel by viewModels()

    /**
     * Assigned in onCreate; close() needs it to post messages to the page.
     */
    private lateinit var webViewClient: ChannelMessagingWebClient

    /**
     * True only while the last state is Success; Loading and Error reset it, so close() then
     * finishes instead of messaging a page that is not there.
     */
    private var isPageRequested = false

    /**
     * Read once from the intent: true gives "/eer-mineur" and false or missing gives "/eer",
     * passed to the view model as the path.
     */
    private val authenticationFrom: String by lazy {
        if (intent.getBooleanExtra(EXTRA_IS_MINOR, false)) FROM_MINOR else FROM_ADULT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.advisor_activity_get_in_touch)
        // Back is routed to close(), so the page can handle history before the screen closes.
        onBackPressedDispatcher.addCallback(this) { close() }
        initToolbar(R.id.get_in_touch_toolbar, 2, R.string.advisor_get_in_touch_title)
            .setCloseButtonListener { close() }
        webViewClient = object : ChannelMessagingWebClient(this@GetInTouchActivity) {}
        webView.webViewClient = webViewClient
        webView.webChromeClient = BaseWebChromeClient()

        collectWith(viewModel.uiState, this) { handleState(it) }
        viewModel.getUrlAndPayload(authenticationFrom)
    }

    private fun close() {
        // progress reaches 100 only once the page has loaded; before that, at 60 for example, the
        // screen simply finishes.
        if (isPageRequested && webView.progress == 100) {
            // The page handles back itself and can answer with a close message, handled in
            // handleMessage.
            webViewClient.postMessage(InitMessaging(type = ChannelMessagingType.HISTORY_BACK_EVENT.value).toJson())
        } else {
            finish()
        }
    }

    private fun handleState(uiState: WebViewUiState) {
        // Updated before the when, so every state, including Loading and Error, keeps the flag
        // current.
        isPageRequested = uiState is WebViewUiState.Success
        when (uiState) {
            is WebViewUiState.Loading -> showProgressDialog()
            is WebViewUiState.Success -> {
                hideProgressDialog()
                viewFlipper.displayedChild = 0
                // The view model keeps the state across a configuration change, so re-collecting
                // it would post the form again without this check.
                if (!uiState.consumed) {
                    // The payload is sent as the POST body in UTF-8, which is the default of
                    // Kotlin's toByteArray.
                    webView.postUrl(uiState.url, uiState.payload.toByteArray())
                    viewModel.consumeUrl()
                }
            }
            is WebViewUiState.Error -> {
                hideProgressDialog()
                // Shows a general error whatever the real cause was; the retry requests the URL
                // and payload again with the same path.
                errorPlaceHolder.setNetworkError(throwable = GeneralErrorException()) {
                    viewModel.getUrlAndPayload(authenticationFrom)
                }
                // Child 1 is the error placeholder; Success switches back to child 0, the web
                // view.
                viewFlipper.displayedChild = 1
            }
        }
    }

    override fun handleMessage(channelMessages: ChannelMessages) {
        when (channelMessages.type) {
            // A close command and a close event from the page both end the screen the same way.
            ChannelMessagingType.CLOSE_CONTAINER_COMMAND.value,
            ChannelMessagingType.CLOSE_CONTAINER_EVENT.value -> finish()
            // Page heartbeats are passed to onUserInteraction, the activity's hook for user
            // activity.
            ChannelMessagingType.HEARTBEAT.value -> super.onUserInteraction()
        }
    }

    companion object {
        private const val EXTRA_IS_MINOR = "EXTRA_IS_MINOR"
        private const val FROM_MINOR = "/eer-mineur"
        private const val FROM_ADULT = "/eer"

        /**
         * The only builder shown; isMinor picks the path used by authenticationFrom.
         */
        @JvmStatic
        fun newIntent(context: Context, isMinor: Boolean): Intent =
            Intent(context, GetInTouchActivity::class.java).putExtra(EXTRA_IS_MINOR, isMinor)
    }
}
