/*
 * Password entry presenter for the app-to-app flow, built on PasswordPresenter with fixed flags.
 * It swaps in the app-to-app keypad for the given cid and uses idBel as the identifier.
 * Cancellation goes through the cancel delegate.
 */
package fr.caldetro.android.customerarea.app2app.presentation.presenters

import fr.caldetro.android.customerarea.app2app.App2AppCancelDelegate
import fr.caldetro.android.customerarea.app2app.presentation.contracts.App2AppCancelContract
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.authentication.presentations.presenters.PasswordPresenter
import javax.inject.Inject

class App2AppPasswordPresenter(
    val idBel: String,
    val cid: String,
    val tppId: String?
) : PasswordPresenter(true, false), App2AppCancelContract.Presenter {
    companion object Companion {

    }

    @Inject lateinit var cancelDelegate: App2AppCancelDelegate

    override fun injectComponent() {
        super.injectComponent()
        LCLApplication.getAppComponent().inject(this)
    }

    override fun initKeyboard() {
        keypadDelegate.getApp2AppKeypad(this, cid)
    }

    /**
     * The identifier always returns the idBel fixed at construction.
     */
    override val identifier: String
        get() = idBel

    override fun cancelApp2App(redirectUri: String, tag: String?, byUser: Boolean) {
        getView()?.showProgressDialog()
        // Uses the same fixed cancel task key as the other app-to-app presenters. The tag and
        // byUser arguments are not passed on.
        cancelDelegate.cancel(this, "TASK_CANCEL_AISP", redirectUri)
    }
}
