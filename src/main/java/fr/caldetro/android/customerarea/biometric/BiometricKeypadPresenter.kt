package fr.caldetro.android.customerarea.biometric

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.authentication.presentations.presenters.KeypadDelegate
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import javax.inject.Inject

/**
 * Presenter of the biometric keypad screen, made and injected by the app component. Only what the
 * component gives it is here: the screen that uses it is not in the app.
 */
class BiometricKeypadPresenter : BasePresenter<BaseContract.BaseView>() {

    @Inject
    lateinit var keypadDelegate: KeypadDelegate

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }
}
