/*
 * Adapts the login presenter to an app-to-app flow. The keypad is requested with the cid, and a
 * PISP consent code is submitted through a delegate together with the tppId and the cloud card
 * uuid. idBel must be assigned by the caller before pispConsentCode, or the submission does
 * nothing.
 */
package fr.caldetro.android.customerarea.app2app.presentation.presenters

import fr.caldetro.android.customerarea.app2app.App2AppCancelDelegate
import fr.caldetro.android.customerarea.app2app.PispConsentCodeDelegate
import fr.caldetro.android.customerarea.app2app.presentation.contracts.App2AppCancelContract
import fr.caldetro.android.customerarea.app2app.presentation.contracts.App2AppLoginContract
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.authentication.presentations.presenters.LoginPresenter
import javax.inject.Inject

class App2AppLoginPresenter(
    private val cid: String,
    private val tppId: String?
) : LoginPresenter(), App2AppLoginContract.Presenter, App2AppCancelContract.Presenter {
    companion object

    @Inject
    lateinit var pispConsentCodeDelegate: PispConsentCodeDelegate
    @Inject
    lateinit var cancelDelegate: App2AppCancelDelegate
    var idBel: String? = null

    override fun injectComponent() {
        // Runs the base login injection first, then injects this class's own delegates.
        super.injectComponent()
        LCLApplication.getAppComponent().inject(this)
    }

    override fun getKeypad() {
        keypadDelegate.getApp2AppKeypad(this, cid)
    }

    override fun pispConsentCode(password: String, encryptedPwd: String) {
        // When idBel is still null, the call returns without submitting anything and without
        // notifying the view.
        val idBel = idBel ?: return
        pispConsentCodeDelegate.consentCode(
            this, idBel, password, encryptedPwd, cloudCardProvider.uuid, tppId
        )
    }

    override fun cancelApp2App(redirectUri: String, tag: String?, byUser: Boolean) {
        getView()?.showProgressDialog()
        // The tag and byUser arguments are ignored here, and the delegate is called without
        // byUser.
        cancelDelegate.cancel(this, "TASK_CANCEL_AISP", redirectUri)
    }
}
