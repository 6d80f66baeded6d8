/*
 * Links a password screen to its presenter for fingerprint unlocking. The presenter sets up
 * crypto, checks security and decrypts with a Cipher, and the view receives the plain password in
 * onPasswordDecryptionOK. The other view methods show a BiometricPrompt CryptoObject, report
 * fingerprint states such as a changed configuration, none found or unenrolled, and show the
 * keypad, optionally without the forgotten-password link.
 */
package fr.caldetro.android.customerarea.presentations.contracts.authentication;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import javax.crypto.Cipher;

public interface OldPasswordContract {

    interface Presenter {
        void initKeyboard();

        void checkFingerprint();

        void unEnrollFingerprint();

        void decryptPassword(Cipher cipher);

        void initCryptoAndCheckSecurity();

        void disableFingerprintOnboarding();

        void resetFingerprintOnboarding();

        void noFingerprintsEnrolled();
    }

    interface View extends BaseContract.BaseView {

        void disableFingerprint();

        void disableFingerprintButton();

        void displayKeyboardView(boolean hideForgottenPassword);

        void initBiometry();

        void onPasswordDecryptionOK(String password);

        void showFingerprintView(androidx.biometric.BiometricPrompt.CryptoObject cryptoObject);

        void fingerprintConfigChange();

        void fingerprintNotFound();

        void fingerprintUnEnrolled();
    }
}
