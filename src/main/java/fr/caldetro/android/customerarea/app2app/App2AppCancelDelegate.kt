/*
 * Cancels an app-to-app flow through the cancel-and-redirect web service and sends the user back
 * to the TPP either way. cancel starts the request on the presenter under the given tag. A success
 * clears the Talratia session and follows the returned location. An error falls back to the
 * caller's redirect URI with an error parameter added.
 */
package fr.caldetro.android.customerarea.app2app

import fr.caldetro.android.customerarea.app2app.presentation.contracts.App2AppCancelContract
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.RedirectResponse
import fr.caldetro.android.customerarea.core.talratia.TalratiaSessionManager
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

import javax.inject.Inject

class App2AppCancelDelegate @Inject constructor(val wsRequestManager: WSRequestManager) {

    fun <V: App2AppCancelContract.View> cancel(presenter: BasePresenter<V>, tag: String, redirectUri: String, byUser: Boolean = false) {
        presenter.start(tag, wsRequestManager.app2AppRequest.cancelAndRedirect(byUser), { view, response ->
            onCancelSuccess(view, response, tag, redirectUri)
        }, { view, throwable ->
            onCancelError(view, throwable, tag, redirectUri)
        })
    }

    fun onCancelError(view: App2AppCancelContract.View, throwable: Throwable, tag: String, redirectUri: String) {
        GlobalLogger.log(throwable)
        view.hideProgressDialog()

        view.goBackToTpp(redirectUri.formatRedirectUri(true), tag)
    }

    fun onCancelSuccess(view: App2AppCancelContract.View, response: RedirectResponse, tag: String, redirectUri: String) {
        // The Talratia session is cleared before leaving for the TPP.
        TalratiaSessionManager.clear()

        view.hideProgressDialog()
        // A missing location takes the error path with a GeneralErrorException, so the user still
        // returns to the TPP.
        response.location?.let { view.goBackToTpp(it, tag) } ?: onCancelError(view, GeneralErrorException(), tag, redirectUri)
    }
}
