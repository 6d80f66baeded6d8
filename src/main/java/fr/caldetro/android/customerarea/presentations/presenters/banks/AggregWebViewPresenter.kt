/*
 * Drives a web view in which a user authorizes a bank for aggregation, then names the resulting
 * connection. loadBankAuthorization posts the authorization params; if the returned location is
 * non-empty, the view opens it, otherwise the web view closes with an error.
 * isDeeplinkLclAuthenticationRecognized lets the caller spot the redirect URI that ends the bank
 * flow. buildRenameConnectionCall then builds a label from the profile's contract number, the
 * connection id and bankName, and sends it as a rename. A successful rename closes the web view
 * with success, carrying the queue and connection ids; a failed one shows a rename error.
 */
package fr.caldetro.android.customerarea.presentations.presenters.banks

import android.net.Uri
import android.text.TextUtils

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.exceptions.WSException
import fr.caldetro.android.customerarea.core.network.models.banks.AggregRenameConnectionParams
import fr.caldetro.android.customerarea.core.network.models.banks.AggregUrlAuthorizationParams
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregRequest
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregWebViewContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

import io.reactivex.Completable
import io.reactivex.Single

class AggregWebViewPresenter : BasePresenter<AggregWebViewContract.View>(), AggregWebViewContract.Presenter {

    companion object {
        const val DEEPLINK_SCHEME: String = "lcl"
        const val DEEPLINK_HOST: String = "authentification_redirect"

        const val LOAD_BANK_AUTHORIZATION = "LOAD_BANK_AUTHORIZATION"
        const val CALL_RENAME_CONNECTION = "CALL_RENAME_CONNECTION"
    }

    /**
     * Lazy, so wsRequestManager is read only on the first use of a request, not at construction.
     */
    val aggregationRequest: AggregRequest by lazy { wsRequestManager.aggregationRequest }

    /**
     * Must hold a non-empty value before buildRenameConnectionCall runs, or the rename is refused
     * with a GeneralErrorException.
     */
    var bankName: String? = null

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun loadUrl(url: String) {
        startOnViewAttached(
                "TAG_LOAD_URL",
                { view: AggregWebViewContract.View ->
                    this.loadUrl(view, url)
                })
    }

    @VisibleForTesting
    override fun loadUrl(view: AggregWebViewContract.View, url: String) {
        view.postUrl(url)
    }

    override fun isDeeplinkLclAuthenticationRecognized(uri: Uri): Boolean {
        return DEEPLINK_SCHEME == uri.scheme && DEEPLINK_HOST == uri.host
    }

    override fun loadBankAuthorization(bankId: String, channelDefinitionId: String, params: AggregUrlAuthorizationParams) {
        // For this Single task the success callback, which receives the location, comes before the
        // error callback.
        start(LOAD_BANK_AUTHORIZATION, postLoadBankAuthorization(bankId, channelDefinitionId, params),
                { view: AggregWebViewContract.View, url: String ->
                    onLoadBankAuthorizationSuccess(view, url)
                },
                OnError { view: AggregWebViewContract.View, t: Throwable -> onLoadBankAuthorizationError(view, t) })
    }

    @VisibleForTesting
    fun postLoadBankAuthorization(bankId: String, channelDefinitionId: String,
                                  bodyParams: AggregUrlAuthorizationParams): Single<String> =
            aggregationRequest.postBankAuthorization(bankId, channelDefinitionId, bodyParams)

    @VisibleForTesting
    fun onLoadBankAuthorizationSuccess(view: AggregWebViewContract.View, location: String) {
        // An empty location is never opened; it becomes a WSException and goes through the same
        // error path as a failed request.
        if (!TextUtils.isEmpty(location)) {
            view.launchWebView(location)
        } else {
            onLoadBankAuthorizationError(view, WSException.build("ErrorWSReturnNoData"))
        }
    }

    fun onLoadBankAuthorizationError(view: AggregWebViewContract.View, throwable: Throwable) {
        view.closeWebviewWithError(throwable)
    }

    override fun buildRenameConnectionCall(queueId: String, connectionId: String) {
        startOnViewAttached(CALL_RENAME_CONNECTION,
                { view: AggregWebViewContract.View ->
                    this.buildRenameConnectionCall(view, queueId, connectionId)
                })
    }

    @VisibleForTesting
    override fun buildRenameConnectionCall(view: AggregWebViewContract.View, queueId: String, connectionId: String) {
        val currentProfile = userSession.currentProfile
        // A null current profile yields a null contract number, which the check below treats as
        // missing.
        val contractNumber = currentProfile?.contractNumber

        if (isRenameConnectionParametersNotNull(contractNumber)) {
            // For example, contract number C1, connection id 42 and bank name B give the label
            // C1_42_B.
            val label = "${contractNumber}_${connectionId}_${bankName}"
            val labelModel = AggregRenameConnectionParams(label)
            callRenameConnection(queueId, connectionId, labelModel)
        } else {
            // Contract number or bank name is missing
            view.showRenameConnectionError(GeneralErrorException())
        }
    }

    @VisibleForTesting
    fun isRenameConnectionParametersNotNull(contractNumber: String?): Boolean =
            !TextUtils.isEmpty(contractNumber) && !TextUtils.isEmpty(bankName)

    @VisibleForTesting
    fun callRenameConnection(queueId: String, connectionId: String,
                             bodyParams: AggregRenameConnectionParams) {
        // queueId is not part of the request; it is only carried through to the success callback.
        start(CALL_RENAME_CONNECTION, putCallRenameConnection(connectionId, bodyParams),
                OnError { view: AggregWebViewContract.View, t: Throwable -> onCallRenameConnectionError(view, t) },
                { view: AggregWebViewContract.View ->
                    onCallRenameConnectionSuccess(view, queueId, connectionId)
                })
    }

    @VisibleForTesting
    fun putCallRenameConnection(idConnection: String, bodyParams: AggregRenameConnectionParams): Completable =
            aggregationRequest.putRenameConnection(idConnection, bodyParams)

    @VisibleForTesting
    fun onCallRenameConnectionSuccess(view: AggregWebViewContract.View, queueId: String, connectionId: String) {
        view.closeWebviewWithSuccess(queueId, connectionId, 0)
    }

    @VisibleForTesting
    fun onCallRenameConnectionError(view: AggregWebViewContract.View, throwable: Throwable) {
        view.showRenameConnectionError(throwable)
    }
}
