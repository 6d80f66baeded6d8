/*
 * Runs a bank-aggregation authorization flow inside a WebView and returns the outcome to the
 * caller as an activity result. On creation it reads the bank extras from the launching intent and
 * asks the presenter for an authorization location; launchWebView and postUrl then get that page
 * into the WebView. A WebViewClient watches navigation for a redirect that the presenter
 * recognizes. When that redirect's query shows success, synchroType decides between finishing at
 * once with the queue and connection ids and first asking the presenter to rename the connection.
 * Back presses and failures set RESULT_CANCELED.
 */
package fr.caldetro.android.customerarea.activities.banks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.activity.addCallback
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity
import fr.caldetro.android.customerarea.core.common.extensions.bind
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.models.banks.AggregParametersWidget
import fr.caldetro.android.customerarea.core.network.models.banks.AggregUrlAuthorizationParams
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregWebViewContract
import fr.caldetro.android.customerarea.presentations.presenters.banks.AggregWebViewPresenter
import fr.caldetro.android.customerarea.webkit.BaseWebViewClient
import java.net.HttpURLConnection

class AggregWebViewActivity : BaseActivity<AggregWebViewPresenter>(), AggregWebViewContract.View {
    private val layout: Int = R.layout.activity_webview_aggreg

    private val webView by bind<WebView>(R.id.aggreg_webview)
    /**
     * Stays -1 only until the intent is read; getInt returns 0 when the extra is absent, and only
     * the value 2 leads to an immediate success result.
     */
    private var synchroType = -1

    override fun instantiatePresenter(): AggregWebViewPresenter {
        return AggregWebViewPresenter()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This enabled callback takes every back press, so the WebView's page history is never
        // walked back and the activity cancels instead.
        onBackPressedDispatcher.addCallback(this, true) { onBackInvoked() }
        setContentView(layout)
        // The close button goes back to SynthesisActivity and sets no result here.
        initToolbar(R.id.title, 3, getString(R.string.aggregation_webview_title))
            .setCloseButtonListener { SynthesisActivity.backToActivity(
                context
            ) }
        initContentView()
        getIntentAndCallBankAuthorizationWS()
    }

    private fun onBackInvoked() {
        closeWebviewWithCancel()
    }

    private fun initContentView() {
        webView?.webViewClient = object : BaseWebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Only recognized redirects are inspected; every other URL goes straight to the
                // base client. Its return value is still returned even after a close has begun.
                if (presenter.isDeeplinkLclAuthenticationRecognized(request.url)) {
                    if (isQueriesRequiredOk(
                            request.url
                        )) {
                        handleSynchroState(request)
                    } else {
                        // A recognized redirect whose query fails the checks is handled as a
                        // generic error.
                        closeWebviewWithError(GeneralErrorException())
                    }
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                super.onReceivedHttpError(view, request, errorResponse)
                when (errorResponse.statusCode) {
                    // Only HTTP 500 closes the activity; any other error status leaves the page
                    // open.
                    HttpURLConnection.HTTP_INTERNAL_ERROR -> closeWebviewWithError(GeneralErrorException())
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Network-level failures only hide the spinner, and the activity stays open.
                hideProgressDialog()
            }
        }
    }

    private fun handleSynchroState(request: WebResourceRequest) {
        if (synchroType == 2) {
            // isQueriesRequiredOk has already checked both parameters as non-empty, so toString
            // gets real values here.
            closeWebviewWithSuccess(
                request.url.getQueryParameter(QUERY_QUEUE_ID)
                    .toString(),
                request.url.getQueryParameter(QUERY_CONNECTION_ID)
                    .toString(),
                synchroType
            )
        } else {
            // Every synchroType other than 2, including the default 0, goes through the
            // presenter's rename call before any result is set.
            buildRenameConnectionCall(
                request.url.getQueryParameter(QUERY_QUEUE_ID) ?: "",
                request.url.getQueryParameter(QUERY_CONNECTION_ID) ?: ""
            )
        }
    }

    override fun postUrl(url: String) {
        webView?.loadUrl(url)
    }

    /* BUNDLE EXTRAS */
    private fun getIntentAndCallBankAuthorizationWS() {
        // The spinner stays up until launchWebView or one of the close methods hides it.
        showProgressDialog()
        val intent = intent
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                val bankId = extras.getString(EXTRA_BANK_ID, "")
                val bankName = extras.getString(EXTRA_BANK_NAME, "")
                val channelDefinitionId = extras.getString(EXTRA_CHANNEL_DEFINITION_ID, "")
                // A missing connection id stays null and is passed unchanged into the
                // authorization params.
                val connexionId = extras.getString(EXTRA_CONNEXION_ID, null)
                synchroType = extras.getInt(EXTRA_SYNCHRO_TYPE)
                // All three values must be non-empty. For example, a blank bank name shows the
                // error dialog and then cancels.
                if (!TextUtils.isEmpty(bankId) && !TextUtils.isEmpty(bankName) && !TextUtils.isEmpty(
                        channelDefinitionId
                    )
                ) {
                    presenter.bankName = bankName
                    callBankAuthorizationWS(connexionId, bankId, channelDefinitionId)
                } else {
                    closeWebviewWithError(GeneralErrorException())
                }
            }
        }
    }

    private fun callBankAuthorizationWS(connexionId: String?, bankId: String, channelDefinitionId: String) {
        presenter.loadBankAuthorization(
            bankId,
            channelDefinitionId,
            AggregUrlAuthorizationParams(
                connexionId,
                AggregParametersWidget(
                    bankId,
                    channelDefinitionId,
                    "lcl://authentification_redirect"
                )
            )
        )
    }

    override fun launchWebView(location: String) {
        hideProgressDialog()
        // The location is handed to the presenter rather than loaded directly.
        presenter.loadUrl(location)
    }

    override fun closeWebviewWithError(throwable: Throwable) {
        hideProgressDialog()
        // The result and finish run inside the callback given to showNetworkError, not
        // immediately.
        wsAlertDelegate.showNetworkError(throwable, WSErrorMsgSource.CMS_DEFAULT) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun closeWebviewWithCancel() {
        hideProgressDialog()
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun buildRenameConnectionCall(queueId: String, connectionId: String) {
        presenter.buildRenameConnectionCall(queueId, connectionId)
    }

    override fun showRenameConnectionError(throwable: Throwable) {
        closeWebviewWithError(throwable)
    }

    override fun closeWebviewWithSuccess(queueId: String, connectionId: String, synchroType: Int) {
        // The result extras reuse the query and synchro-type key names, so callers read them with
        // the same companion constants.
        setResult(
            RESULT_OK,
            Intent().putExtra(QUERY_QUEUE_ID, queueId)
                .putExtra(QUERY_CONNECTION_ID, connectionId)
                .putExtra(
                    EXTRA_SYNCHRO_TYPE,
                    synchroType
                )
        )
        finish()
    }

    private fun isQueriesRequiredOk(uri: Uri): Boolean {
        // All four conditions must hold. For example, status=success&queue_id=q1&connection_id=c1
        // with no result parameter passes, because null differs from "error". With result=error,
        // or with an empty queue_id, it fails.
        return "error" != uri.getQueryParameter("result") && "success" == uri.getQueryParameter(
            "status"
        ) && !TextUtils.isEmpty(uri.getQueryParameter(QUERY_QUEUE_ID)) && !TextUtils.isEmpty(
            uri.getQueryParameter(QUERY_CONNECTION_ID)
        )
    }

    companion object {
        const val EXTRA_BANK_ID = "EXTRA_BANK_ID"
        const val EXTRA_BANK_NAME = "EXTRA_BANK_NAME"
        const val EXTRA_CHANNEL_DEFINITION_ID = "EXTRA_CHANNEL_DEFINITION_ID"
        const val EXTRA_CONNEXION_ID = "EXTRA_CONNEXION_ID"
        const val EXTRA_SYNCHRO_TYPE = "EXTRA_SYNCHRO_TYPE"
        const val QUERY_CONNECTION_ID = "connection_id"
        const val QUERY_QUEUE_ID = "queue_id"

        /**
         * bankId, bankName and channelDefinitionId must be non-empty or the activity closes with
         * an error. A synchroType of 2 returns the ids without the rename step.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            bankId: String,
            bankName: String,
            channelDefinitionId: String,
            connectionId: String?,
            synchroType: Int
        ): Intent {
            val intent = Intent(context, AggregWebViewActivity::class.java)
            intent.putExtra(EXTRA_BANK_ID, bankId)
            intent.putExtra(EXTRA_BANK_NAME, bankName)
            intent.putExtra(EXTRA_CHANNEL_DEFINITION_ID, channelDefinitionId)
            intent.putExtra(EXTRA_CONNEXION_ID, connectionId)
            intent.putExtra(EXTRA_SYNCHRO_TYPE, synchroType)
            return intent
        }
    }
}
