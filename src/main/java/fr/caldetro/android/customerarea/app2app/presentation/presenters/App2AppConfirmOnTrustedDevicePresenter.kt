/*
 * Drives the screen where an app-to-app authentication waits to be confirmed on a trusted device.
 * Once a view attaches, it hands polling for the authentication result to the polling delegate
 * under a fixed task key. If the flow is cancelled, it shows progress, stops that polling task by
 * the same key, and then hands the cancel request to the cancel delegate.
 */
package fr.caldetro.android.customerarea.app2app.presentation.presenters

import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.app2app.App2AppCancelDelegate
import fr.caldetro.android.customerarea.app2app.App2AppPollingDelegate
import fr.caldetro.android.customerarea.app2app.models.App2AppContext
import fr.caldetro.android.customerarea.app2app.presentation.contracts.App2AppConfirmOnTrustedDeviceContract
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.requests.dsp2.Dsp2App2AppRequest
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import javax.inject.Inject

class App2AppConfirmOnTrustedDevicePresenter(
    val app2AppContext: App2AppContext
) : BasePresenter<App2AppConfirmOnTrustedDeviceContract.View>(), App2AppConfirmOnTrustedDeviceContract.Presenter {
    companion object {
        /**
         * Single task key shared by the deferred start, the delegate's polling and the cancel
         * path, so cancelling by this key stops the polling the delegate started.
         */
        const val TASK_AUTH_VALIDATION_POLLING = "TASK_AUTH_VALIDATION_POLLING"
    }

    @Inject
    lateinit var app2AppCancelDelegate: App2AppCancelDelegate
    @Inject
    lateinit var app2AppPollingDelegate: App2AppPollingDelegate

    @VisibleForTesting
    lateinit var app2appRequest: Dsp2App2AppRequest

    init {
        // Registered at construction but run only when a view attaches, so polling never starts
        // without a view to report to.
        startOnViewAttached(TASK_AUTH_VALIDATION_POLLING) { startAuthValidationPolling() }
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
        app2appRequest = wsRequestManager.app2AppRequest
    }

    override fun cancelApp2App(redirectUri: String, tag: String?, byUser: Boolean) {
        getView()?.showProgressDialog()
        // Stops polling before the cancel request is sent, so no poll keeps running once
        // cancellation begins.
        cancel(TASK_AUTH_VALIDATION_POLLING)
        app2AppCancelDelegate.cancel(this, "TASK_CANCEL_AISP", redirectUri, byUser)
    }

    @VisibleForTesting
    fun startAuthValidationPolling() {
        app2AppPollingDelegate.startAuthValidationPolling(this, app2AppContext, TASK_AUTH_VALIDATION_POLLING)
    }
}
