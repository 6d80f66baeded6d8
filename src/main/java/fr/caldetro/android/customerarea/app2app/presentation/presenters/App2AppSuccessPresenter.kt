/*
 * Presenter for the app-to-app success screen. It sends the rsc code through the app2App redirect
 * request, started under REDIRECT_TASK. A returned location sends the user back to the TPP at that
 * address. An error or a missing location sends them instead to redirectUri, formatted with true.
 * It also reports, from the session cache, whether the current PISP transfer is a cancellation.
 */
package fr.caldetro.android.customerarea.app2app.presentation.presenters

import fr.caldetro.android.customerarea.app2app.formatRedirectUri
import fr.caldetro.android.customerarea.app2app.presentation.contracts.App2AppSuccessContract
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.RedirectResponse
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

import io.reactivex.Single

class App2AppSuccessPresenter(private val redirectUri: String) : BasePresenter<App2AppSuccessContract.View>(),
        App2AppSuccessContract.Presenter {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun redirect(rsc: String) {
        start(
            REDIRECT_TASK,
            getRedirectSingle(rsc),
            { view, response -> onRedirectSuccess(view, response) },
            OnError { view, error -> onRedirectError(view, error) }
        )
    }

    /**
     * A missing transfer, or a null cancellation flag, counts as false.
     */
    override fun isPispCancellation(): Boolean {
        return cachesProvider.sessionCache.pispTransferCache.getTransferInformation()?.cancellation == true
    }

    /**
     * A response without a location goes down the error path with a GeneralErrorException, so the
     * user is still sent back to the TPP.
     */
    private fun onRedirectSuccess(view: App2AppSuccessContract.View, response: RedirectResponse) {
        view.hideProgressDialog()
        response.location?.let {
            view.goBackToTpp(it)
        } ?: onRedirectError(view, GeneralErrorException())
    }

    /**
     * Whatever the error, it is logged and the progress dialog is hidden. The user then returns to
     * the TPP at the fallback address built from the constructor's redirectUri.
     */
    private fun onRedirectError(view: App2AppSuccessContract.View, error: Throwable) {
        GlobalLogger.log(error)
        view.hideProgressDialog()
        view.goBackToTpp(redirectUri.formatRedirectUri(true))
    }

    private fun getRedirectSingle(rsc: String): Single<RedirectResponse> {
        return wsRequestManager.app2AppRequest.redirect(rsc)
    }

    companion object {
        private const val REDIRECT_TASK = "REDIRECT_TASK"
    }
}
