/*
 * Presenter for the app-to-app personal code screen, which hands consent-code submission and
 * cancellation to two injected delegates, passing itself as the first argument of each call. Both
 * delegates are lateinit fields, so injectComponent must run before pispConsentCode or
 * cancelApp2App is called.
 */
package fr.caldetro.android.customerarea.app2app.presentation.presenters

import fr.caldetro.android.customerarea.app2app.App2AppCancelDelegate
import fr.caldetro.android.customerarea.app2app.PispConsentCodeDelegate
import fr.caldetro.android.customerarea.app2app.presentation.contracts.App2AppPersonalCodeContract
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

import javax.inject.Inject

class App2AppPersonalCodePresenter(
    val idBel: String,
    val tppId: String?
) : BasePresenter<App2AppPersonalCodeContract.View>(), App2AppPersonalCodeContract.Presenter {

    @Inject
    lateinit var pispConsentCodeDelegate: PispConsentCodeDelegate

    @Inject
    lateinit var cancelDelegate: App2AppCancelDelegate

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * Both the plain and encrypted password are forwarded, together with idBel, the uuid from the
     * inherited cloudCardProvider, and tppId, which may be null.
     */
    override fun pispConsentCode(password: String, encryptedPwd: String) {
        pispConsentCodeDelegate.consentCode(
            this,
            idBel,
            password,
            encryptedPwd,
            cloudCardProvider.uuid,
            tppId
        )
    }

    override fun cancelApp2App(redirectUri: String, tag: String?, byUser: Boolean) {
        // The view is nullable, so with no view attached the cancel request still runs but no
        // progress dialog appears.
        view?.showProgressDialog()
        cancelDelegate.cancel(this, TASK_CANCEL_AISP, redirectUri, byUser)
    }

    companion object {
        private const val TASK_CANCEL_AISP = "TASK_CANCEL_AISP"
    }
}
