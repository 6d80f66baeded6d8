/*
 * Collects the digits of the personal code and hands the code to the view once it has six digits.
 * The keypad layout comes from KeypadDelegate, which is given this presenter so it can answer the
 * view. enterKeys is the only state, and resetPassword empties it.
 */
package fr.caldetro.android.customerarea.biometric

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.authentication.presentations.presenters.KeypadDelegate
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

import javax.inject.Inject

/**
 * The keypad on which the personal code is typed before the biometric activation.
 */
class BiometricKeypadPresenter : BasePresenter<BiometricActivationContract.KeypadView>(),
    BiometricActivationContract.KeypadPresenter {

    @Inject
    lateinit var keypadDelegate: KeypadDelegate

    @VisibleForTesting
    var enterKeys: String = ""

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun initKeyboard() {
        keypadDelegate.getKeypad(this)
    }

    /**
     * The sixth digit completes the code; a null key is ignored.
     */
    override fun addPasswordKey(value: Int?) {
        value ?: return
        // Keys past the sixth are dropped until resetPassword runs, so passwordIsComplete fires
        // once per code.
        if (enterKeys.length >= PASSWORD_LENGTH) return
        // Each key is appended as its decimal text, so 4 then 0 make "40".
        enterKeys += value
        if (enterKeys.length == PASSWORD_LENGTH) {
            // The code is copied before the task is deferred, so a reset in between does not
            // change what the view receives.
            val password = enterKeys
            startOnViewAttached(TASK_PASSWORD_COMPLETE) { view -> view.passwordIsComplete(password) }
        }
    }

    override fun resetPassword() {
        enterKeys = ""
    }

    companion object {
        private const val PASSWORD_LENGTH = 6
        private const val TASK_PASSWORD_COMPLETE = "BiometricKeypadComplete"
    }
}
