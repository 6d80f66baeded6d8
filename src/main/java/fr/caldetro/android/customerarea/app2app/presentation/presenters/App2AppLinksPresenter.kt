/*
 * Handles an incoming app link by sending its full URI to the retail authorization request and
 * reading the redirect location from the response. On success, the link's scope query parameter
 * selects an App2AppContext. That context and the redirect Uri build the splash screen intent. Any
 * failure in the request or the parsing is logged, and the view shows the generic links error
 * instead.
 */
package fr.caldetro.android.customerarea.app2app.presentation.presenters

import android.net.Uri
import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.app2app.activities.App2AppSplashScreenActivity
import fr.caldetro.android.customerarea.app2app.models.App2AppContext
import fr.caldetro.android.customerarea.app2app.presentation.contracts.App2AppLinksContract
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.network.requests.dsp2.Dsp2App2AppRequest
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import io.reactivex.Single

class App2AppLinksPresenter : BasePresenter<App2AppLinksContract.View>(), App2AppLinksContract.Presenter {
    companion object

    /**
     * Resolved lazily on first use rather than at construction.
     */
    val wsRequest: Dsp2App2AppRequest by lazy {
        wsRequestManager.app2AppRequest
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun authorizeRetail(uri: Uri) {
        // The original link Uri is passed to the success handler along with the redirect, because
        // the scope is read from the original link and not from the response.
        start("TASK_AUTHORIZE_RETAIL", authorizeRetailSingle(uri.toString()), { view, result ->
            onAuthorizeRetailSuccess(view, result, uri)
        }, OnError { view, error -> onAuthorizeRetailError(view, error) }
        )
    }

    fun authorizeRetailSingle(authorizeUrl: String): Single<Uri> {
        return wsRequest.authorizeRetail(authorizeUrl).map {
            // A null location makes this map throw, so the Single fails and control goes to
            // onAuthorizeRetailError, which ends in showAppLinksError.
            val uri = it.location?.let { Uri.parse(it) }
            uri ?: throw IllegalArgumentException("missing location for redirection after authorizing retail")
        }
    }

    @VisibleForTesting
    fun onAuthorizeRetailSuccess(view: App2AppLinksContract.View, resultUri: Uri, authorizeUri: Uri) {
        view.hideProgressDialog()
        val scopeParam = authorizeUri.getQueryParameter(context.getString(R.string.app2app_param_scope))
        // Name match ignores case, so a scope "foo" would match a constant FOO. A missing scope
        // parameter gives null, no constant matches, and the links error is shown.
        val appcontext = App2AppContext.values().find { it.name.equals(scopeParam, true) }
        if (appcontext == null) {
            view.showAppLinksError()
        } else {
            val intentResult = App2AppSplashScreenActivity.newIntent(context, resultUri, appcontext)
            if (intentResult.isError) {
                // The splash intent builder reports failure through its result object. A null
                // error message is shown as an empty string.
                view.showAispAppLinksError(intentResult.errorMessage ?: "")
            } else {
                val intent = intentResult.value
                view.showAispSplashScreen(intent!!)
            }
        }
    }

    fun onAuthorizeRetailError(view: App2AppLinksContract.View, error: Throwable) {
        GlobalLogger.log(error)
        view.hideProgressDialog()
        view.showAppLinksError()
    }
}
