package fr.caldetro.android.customerarea.core.fingerprint.api

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.StringRes
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import fr.caldetro.android.customerarea.core.R
import java.util.concurrent.Executor

/**
 * Helper that you can use to trigger fingerprint validation on a system biometric prompt displaying some text.
 *
 * Constructor permits to change default texts if needed :
 *
 * Parameters:
 *
 * [title] : [StringRes] : The title of the system fingerprint popup
 *
 * [subtitle] : [StringRes] : The subtitle of the system fingerprint popup
 *
 * [cancel] : [StringRes] : The text of the cancel button of the system fingerprint popup
 */
class FingerprintHelper(
    @StringRes val title: Int = R.string.fingerprint_popup_title,
    @StringRes val subtitle: Int = R.string.fingerprint_popup_description,
    @StringRes val cancel: Int = R.string.fingerprint_popup_cancel_button
) {

    /**
     * Use to show biometric prompt on an Activity.
     *
     * Parameters:
     *
     * [activity] : [FragmentActivity] : Activity hosting the prompt
     *
     * [callback] : [BiometricPrompt.AuthenticationCallback] : Callback caught when fingerprint is authenticated
     *
     * [crypto] : [BiometricPrompt.CryptoObject] : Instantiated with cipher to perform fingerprint validation
     */
    fun show(
        activity: FragmentActivity,
        callback: BiometricPrompt.AuthenticationCallback,
        crypto: BiometricPrompt.CryptoObject
    ) {
        // The main-thread executor means every callback method runs on the UI thread, so callbacks
        // can touch views directly.
        val executor: Executor = ContextCompat.getMainExecutor(activity)
        val biometricPrompt = BiometricPrompt(activity, executor, callback)

        // Passing the CryptoObject ties the prompt to its cipher: the callback's success result
        // returns that same CryptoObject, ready to use.
        biometricPrompt.authenticate(
            getPromptInfo(activity),
            crypto
        )
    }

    /**
     * Use to show biometric prompt on a Fragment.
     *
     * Parameters:
     *
     * [fragment] : [Fragment] : Fragment hosting the prompt
     *
     * [callback] : [BiometricPrompt.AuthenticationCallback] : Callback caught when fingerprint is authenticated
     *
     * [crypto] : [BiometricPrompt.CryptoObject] : Instantiated with cipher to perform fingerprint validation
     */
    fun showOnFragment(
        fragment: Fragment,
        callback: BiometricPrompt.AuthenticationCallback,
        crypto: BiometricPrompt.CryptoObject
    ) {
        // requireContext() throws IllegalStateException if the fragment is not attached, so call
        // this only while it is added.
        val context: Context = fragment.requireContext()
        val executor: Executor = ContextCompat.getMainExecutor(context)
        val biometricPrompt = BiometricPrompt(fragment, executor, callback)

        biometricPrompt.authenticate(
            getPromptInfo(context),
            crypto
        )
    }

    /**
     * Provides prompt information to initialize biometric prompt
     *
     * Parameters:
     *
     * [context] : [Context] : context used for building a BiometricPrompt.PromptInfo object
     */
    fun getPromptInfo(context: Context): BiometricPrompt.PromptInfo {
        // No device-credential fallback is set, so build() needs a non-empty negative button text;
        // an empty cancel string would make it throw.
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(title))
            .setDescription(context.getString(subtitle))
            .setNegativeButtonText(context.getString(cancel))
            .build()
    }

    /**
     * Verifies if the permission is granted and biometry hardware is detected.
     *
     * Parameters:
     *
     * [context] : [Context] : context used for checking if fingerprint hardware is available
     */
    fun isHardwareDetected(context: Context): Boolean {
        // Only BIOMETRIC_ERROR_NO_HARDWARE makes this false once the permission is granted.
        // Results such as none enrolled or hardware unavailable still count as detected. The
        // permission is checked first and short-circuits the manager query.
        val isSupported = hasPermission(context) && BiometricManager.from(context)
            .canAuthenticate(Authenticators.BIOMETRIC_WEAK) != BIOMETRIC_ERROR_NO_HARDWARE
        return isSupported
    }

    /**
     * Verifies if at least one biometry is enrolled.
     */
    fun hasEnrolledFingerprints(context: Context): Boolean {
        // Every result other than BIOMETRIC_ERROR_NONE_ENROLLED gives true, including no hardware,
        // so true alone does not prove an enrollment.
        val result = BiometricManager.from(context).canAuthenticate(
            Authenticators.BIOMETRIC_WEAK
        ) != BIOMETRIC_ERROR_NONE_ENROLLED
        return result
    }

    /**
     * Verifies if we can authenticate.
     */
    fun canAuthenticate(context: Context): Boolean {
        // Only BIOMETRIC_SUCCESS counts. BIOMETRIC_WEAK accepts Class 2 biometrics as well as
        // stronger ones.
        val result = BiometricManager.from(context).canAuthenticate(
            Authenticators.BIOMETRIC_WEAK
        ) == BiometricManager.BIOMETRIC_SUCCESS
        return result
    }

    /**
     * Verifies if the USE_BIOMETRIC permission is granted (above SDK 28) or if the USE_FINGERPRINT permission is granted (SDK 28 and below)
     *
     * Parameters:
     *
     * [context] : [Context] : context used for checking USE_BIOMETRIC/USE_FINGERPRINT permission
     */
    fun hasPermission(context: Context): Boolean {
        // Greater than P means API 29 and up use USE_BIOMETRIC, and API 28 and below use
        // USE_FINGERPRINT.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.USE_BIOMETRIC) ==
                    PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) ==
                    PackageManager.PERMISSION_GRANTED
        }
    }
}
