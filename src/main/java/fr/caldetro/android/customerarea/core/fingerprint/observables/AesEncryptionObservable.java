/*
 * Runs a biometric prompt tied to an encrypt cipher for the named key and, once the user is
 * recognised, returns the value in encrypted form. Each create call makes its own instance and
 * passes it to the base class's observe. The cipher is built from the key name alone. onSucceeded
 * encrypts with the cipher handed back by the prompt, or throws when it cannot.
 */
package fr.caldetro.android.customerarea.core.fingerprint.observables;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import fr.caldetro.android.customerarea.core.fingerprint.results.FingerprintEncryptionResult;
import fr.caldetro.android.customerarea.core.fingerprint.results.FingerprintResult;
import fr.caldetro.android.customerarea.core.fingerprint.security.FingerprintSecurity;

import io.reactivex.Observable;

/**
 * Encrypts a value with the key of the given name once the user's finger is recognised.
 */
public final class AesEncryptionObservable extends FingerprintPromptObservable<FingerprintEncryptionResult> {

    /**
     * A helper for each instance: it builds the encrypt cipher and then performs the encryption
     * with the cipher returned after authentication.
     */
    private final FingerprintSecurity mSecurity = new FingerprintSecurity();
    private final String mKeyName;
    private final String mToEncrypt;

    private AesEncryptionObservable(@NonNull String keyName, @NonNull String toEncrypt) {
        mKeyName = keyName;
        mToEncrypt = toEncrypt;
    }

    /**
     * @param messageRes string resource shown in the prompt
     */
    @NonNull
    public static Observable<FingerprintEncryptionResult> create(@NonNull Context context, @NonNull FragmentActivity activity,
                                                                 int messageRes, @NonNull String keyName, @NonNull String toEncrypt,
                                                                 boolean isCancelable, boolean isPermissionChecked) {
        // Each call gets a fresh instance, so the key name and the value to encrypt belong to that
        // observable only.
        return new AesEncryptionObservable(keyName, toEncrypt).observe(context, activity, messageRes, isCancelable, isPermissionChecked);
    }

    @Override
    BiometricPrompt.CryptoObject createCryptoObject() {
        // Unlike decryption, no input value is needed to prepare the cipher, only the key name.
        return mSecurity.getEncryptCryptoObject(mKeyName);
    }

    @NonNull
    @Override
    FingerprintEncryptionResult onFailed() {
        // A failed attempt yields no ciphertext, and both optional fields are null.
        return new FingerprintEncryptionResult(FingerprintResult.FAILED, null, null);
    }

    @NonNull
    @Override
    FingerprintEncryptionResult onSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) throws Exception {
        final BiometricPrompt.CryptoObject cryptoObject = result.getCryptoObject();
        // Encrypts only if the prompt returned a crypto object with a cipher. Otherwise, or when
        // encrypt gives null, the exception below is raised.
        final String encrypted = cryptoObject != null && cryptoObject.getCipher() != null
                ? mSecurity.encrypt(mToEncrypt, cryptoObject.getCipher())
                : null;
        if (encrypted == null) {
            // Keeps AUTHENTICATED from ever being reported without a non-null encrypted value.
            throw new IllegalStateException("Encryption failed");
        }
        // The ciphertext fills the third field, while the second is left null.
        return new FingerprintEncryptionResult(FingerprintResult.AUTHENTICATED, null, encrypted);
    }
}
