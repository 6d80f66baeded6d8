/*
 * Collects a numeric password one digit at a time for a keypad screen. Each non-null digit is
 * appended to enterKeys once the view is attached. When the sixth digit arrives, the whole string
 * goes to the view's passwordIsComplete. resetPassword empties the buffer so entry can start over.
 */
package fr.caldetro.android.customerarea.update.password.navigation

import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.transfers.helpers.KeypadSecurityHelper
import javax.inject.Inject

class UpdatePasswordKeypadPresenter : BasePresenter<UpdatePasswordKeypadContract.View>(),
    UpdatePasswordKeypadContract.Presenter {

    @Inject
    lateinit var keypadSecurityHelper: KeypadSecurityHelper

    @VisibleForTesting
    lateinit var keypadSeed: String

    @VisibleForTesting
    lateinit var unSerializedKeypad: List<Int>

    @VisibleForTesting
    var enterKeys: String = ""

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun addPasswordKey(value: Int?) {
        // A null digit is dropped without touching the buffer or the view.
        value?.let {
            startOnViewAttached("ADD_KEYPAD_KEY") { view ->
                when {
                    // Appends silently while fewer than five digits are held: with 4 held,
                    // 4+1=5<6. With 5 held, 6 fails the test, so the sixth digit completes. Later
                    // digits also reach passwordIsComplete until resetPassword runs.
                    enterKeys.length + 1 < 6 -> {
                        enterKeys += it
                    }
                    else -> {
                        // Sixth digit entered: the password is complete
                        enterKeys += it
                        view.passwordIsComplete(enterKeys)
                    }
                }
            }
        }
    }

    override fun resetPassword() {
        enterKeys = ""
    }

    companion object
}
