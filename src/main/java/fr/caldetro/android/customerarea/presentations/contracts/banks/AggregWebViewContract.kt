/*
 * Hosts a bank authorization web page. The presenter loads URLs, requests authorization with bank,
 * channel and AggregUrlAuthorizationParams, recognizes the authentication deeplink Uri, and
 * renames a connection by queue and connection id. The view ends the page with success (queue id,
 * connection id, synchro type), with cancel or with an error. Each loadUrl and
 * buildRenameConnectionCall has an overload that takes the view.
 */
package fr.caldetro.android.customerarea.presentations.contracts.banks

import android.net.Uri
import fr.caldetro.android.customerarea.core.network.models.banks.AggregUrlAuthorizationParams
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface AggregWebViewContract {

    interface Presenter {
        fun loadUrl(url: String)

        fun loadUrl(view: AggregWebViewContract.View, url: String)

        fun isDeeplinkLclAuthenticationRecognized(uri: Uri): Boolean

        fun loadBankAuthorization(bankId: String, channelDefinitionId: String, params: AggregUrlAuthorizationParams)

        fun buildRenameConnectionCall(queueId: String, connectionId: String)

        fun buildRenameConnectionCall(view: AggregWebViewContract.View, queueId: String, connectionId: String)
    }

    interface View : BaseContract.BaseView {
        fun postUrl(url: String)

        fun launchWebView(location: String)

        fun closeWebviewWithError(throwable: Throwable)

        fun showRenameConnectionError(throwable: Throwable)

        fun closeWebviewWithSuccess(queueId: String, connectionId: String, synchroType: Int)

        fun closeWebviewWithCancel()
    }
}
