/*
 * Declares the password screen's view and presenter, covering keypad entry and biometric unlock.
 * The view shows a BiometricPrompt for a CryptoObject and has separate callbacks for missing,
 * unenrolled or changed fingerprints. The presenter's decryptPassword takes a Cipher, which may be
 * null, and on success the view gets onPasswordDecryptionOK.
 */
package fr.caldetro.android.customerarea.authentication.presentations.contracts

import androidx.biometric.BiometricPrompt
import fr.caldetro.android.customerarea.app2app.presentation.contracts.App2AppCancelContract
import fr.caldetro.android.customerarea.authentication.presentations.presenters.BaseKeypadView
import javax.crypto.Cipher

interface PasswordContract {
    interface PasswordView : BaseKeypadView, App2AppCancelContract.View {
        fun showFingerprintButton()
        fun disableFingerprintButton()
        fun showFingerprintView(cryptoObject: BiometricPrompt.CryptoObject)
        fun disableFingerprint()
        fun fingerprintNotFound()
        fun fingerprintUnEnrolled()
        fun fingerprintConfigChange()
        /**
         * Carries both forms of the password, the same pair that BaseLoginContract.Presenter.login
         * takes as password and encryptedPwd.
         */
        fun onPasswordDecryptionOK(password: String, encryptedPwd: String)

        fun reset()

        fun initBiometry()

        companion object {
            // Fixed positions 0 and 1 for the keyboard layout and the WS error view.
            const val KEYBOARD_LAYOUT_INDEX = 0
            const val WS_ERROR_INDEX = 1
        }
    }

    interface Presenter {
        /**
         * Start fingerprint detection
         */
        fun checkFingerprint()

        /**
         * Try to decrypt password with the given cipher
         */
        fun decryptPassword(cipher: Cipher?)
        fun initKeyboard()
        fun initCryptoAndCheckSecurity()
        fun resetFingerprintOnboarding()
        fun noFingerprintsEnrolled()

        /**
         * Disable fingerprint onboarding
         */
        fun disableFingerprintOnboarding()

        /**
         * Disable fingerprint
         */
        fun unEnrollFingerprint()
    }
}
