package fr.caldetro.android.customerarea.presentations.contracts.authentication;

import androidx.biometric.BiometricPrompt;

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

        void displayKeyboardView(boolean hideForgottenPassword);

        void initBiometry();

        void disableFingerprintButton();

        void showFingerprintView(BiometricPrompt.CryptoObject cryptoObject);

        void disableFingerprint();

        void fingerprintUnEnrolled();

        void fingerprintNotFound();

        void fingerprintConfigChange();

        /**
         * The code decrypted after a biometric authentication.
         */
        void onPasswordDecryptionOK(String password);
    }
}
