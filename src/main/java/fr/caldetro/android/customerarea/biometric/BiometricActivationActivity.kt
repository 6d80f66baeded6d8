/*
 * Lets the user turn on biometric login through its presenter. onCreate wires the two buttons and
 * hands the presenter the personal code from the intent, which is null when none was given. The
 * contract's view methods then switch a ViewFlipper between the keypad page and the activation
 * page. Activating shows the system biometric prompt with the presenter's crypto object. On
 * success its cipher goes back to the presenter to encrypt the code, and only a successful
 * activation sets RESULT_OK before finishing.
 */
package fr.caldetro.android.customerarea.biometric

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.biometric.BiometricPrompt

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.core.fingerprint.api.FingerprintHelper

/**
 * Offers to log in with the biometrics of the device. Opened after a login with the personal code
 * (which it then already knows), or from the security settings, where the code is typed first.
 */
class BiometricActivationActivity : BaseActivity<BiometricActivationPresenter>(), BiometricActivationContract.View {

    /**
     * Lazy, so the views are looked up on first use, after setContentView has run.
     */
    private val viewFlipper: ViewFlipper by lazy { findViewById(R.id.entry_biometric_activation_flipper) }
    private val messageView: TextView by lazy { findViewById(R.id.entry_biometric_activation_message) }

    override fun instantiatePresenter() = BiometricActivationPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.entry_activity_biometric_activation)
        initToolbar(R.id.entry_biometric_activation_toolbar, 2, R.string.use_fingerprint_enrolment_title)

        findViewById<View>(R.id.entry_biometric_activation_activate).setOnClickListener { presenter.activate() }
        findViewById<View>(R.id.entry_biometric_activation_later).setOnClickListener { presenter.refuse() }

        presenter.loadActivation(intent.getStringExtra(EXTRA_PASSWORD))
    }

    fun onPasswordEntered(password: String) {
        presenter.onPasswordEntered(password)
    }

    override fun displayKeypadStep() {
        viewFlipper.displayedChild = KEYPAD_CHILD
        // Adds the keypad only into an empty container. After a recreation the fragment manager
        // restores the fragment, and adding it again would stack a second one.
        if (supportFragmentManager.findFragmentById(R.id.entry_biometric_activation_keypad_container) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.entry_biometric_activation_keypad_container, BiometricKeypadFragment())
                .commit()
        }
    }

    override fun displayActivationStep(profileName: String) {
        viewFlipper.displayedChild = ACTIVATION_CHILD
        // The message string takes the profile name as its format argument.
        messageView.text = getString(R.string.entry_biometric_activation_message, profileName)
    }

    override fun showBiometricPrompt(cryptoObject: BiometricPrompt.CryptoObject) {
        FingerprintHelper(subtitle = R.string.fingerprint_popup_description_authentication).show(
            this,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // The cipher comes back through the result's crypto object. Without one
                    // nothing can be encrypted, so the error is shown.
                    val cipher = result.cryptoObject?.cipher
                    if (cipher != null) {
                        presenter.encryptPassword(cipher)
                    } else {
                        displayActivationError()
                    }
                }
            },
            cryptoObject
        )
    }

    override fun displayActivationSuccess() {
        messageView.setText(R.string.fingerprint_activated)
        // Any other way out leaves the default canceled result, so the caller can tell that
        // biometrics were turned on.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun displayActivationError() {
        // Only the text changes; the screen stays open on its current page.
        messageView.setText(R.string.fingerprint_impossible_activation_message)
    }

    override fun close() {
        finish()
    }

    companion object {
        private const val EXTRA_PASSWORD = "password"
        /**
         * Child indexes of the layout's ViewFlipper: the activation page is first and the keypad
         * page second.
         */
        private const val ACTIVATION_CHILD = 0
        private const val KEYPAD_CHILD = 1

        /**
         * From the settings: the personal code is typed first.
         */
        @JvmStatic
        fun newIntent(context: Context) = Intent(context, BiometricActivationActivity::class.java)

        /**
         * After a login: the plain personal code just typed.
         */
        @JvmStatic
        fun newIntent(context: Context, password: String) =
            newIntent(context).putExtra(EXTRA_PASSWORD, password)
    }
}
