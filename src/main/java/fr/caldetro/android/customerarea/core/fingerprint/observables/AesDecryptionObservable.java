/*
 * Runs a biometric prompt tied to a decrypt cipher and, once the user is recognised, turns the
 * stored ciphertext back into plain text. Each create call builds its own instance and hands it to
 * the base class's observe. The cipher is prepared from the key name and the ciphertext.
 * onSucceeded then decrypts with the cipher that the prompt returns, or throws.
 */
package fr.caldetro.android.customerarea.core.fingerprint.observables;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import fr.caldetro.android.customerarea.core.fingerprint.results.FingerprintDecryptionResult;
import fr.caldetro.android.customerarea.core.fingerprint.results.FingerprintResult;
import fr.caldetro.android.customerarea.core.fingerprint.security.FingerprintSecurity;

import io.reactivex.Observable;

/**
 * Decrypts a value made by {@link AesEncryptionObservable} with the key of the given name once the
 * user's finger is recognised.
 */
public final class AesDecryptionObservable extends FingerprintPromptObservable<FingerprintDecryptionResult> {

    /**
     * A helper for each instance, used twice: to build the decrypt cipher before the prompt and to
     * decrypt with the cipher that comes back.
     */
    private final FingerprintSecurity mSecurity = new FingerprintSecurity();
    private final String mKeyName;
    private final String mEncrypted;

    private AesDecryptionObservable(@NonNull String keyName, @NonNull String encrypted) {
        mKeyName = keyName;
        mEncrypted = encrypted;
    }

    /**
     * @param messageRes string resource shown in the prompt
     */
    @NonNull
    public static Observable<FingerprintDecryptionResult> create(@NonNull Context context, @NonNull FragmentActivity activity,
                                                                 int messageRes, @NonNull String keyName, @NonNull String encrypted,
                                                                 boolean isCancelable, boolean isPermissionChecked) {
        // A new instance for each call, so the key name and ciphertext stay fixed for that one
        // observable.
        return new AesDecryptionObservable(keyName, encrypted).observe(context, activity, messageRes, isCancelable, isPermissionChecked);
    }

    @Override
    BiometricPrompt.CryptoObject createCryptoObject() {
        // Takes the ciphertext as well as the key name when building the crypto object.
        return mSecurity.getDecryptCryptoObject(mKeyName, mEncrypted);
    }

    @NonNull
    @Override
    FingerprintDecryptionResult onFailed() {
        // A failed attempt carries no text, so both optional fields are null.
        return new FingerprintDecryptionResult(FingerprintResult.FAILED, null, null);
    }

    @NonNull
    @Override
    FingerprintDecryptionResult onSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) throws Exception {
        final BiometricPrompt.CryptoObject cryptoObject = result.getCryptoObject();
        // Decrypts only when the prompt returned a crypto object that holds a cipher. A missing
        // object, a missing cipher or a null from decrypt all lead to the exception below.
        final String decrypted = cryptoObject != null && cryptoObject.getCipher() != null
                ? mSecurity.decrypt(mEncrypted, cryptoObject.getCipher())
                : null;
        if (decrypted == null) {
            // Thrown instead of returning a result, so AUTHENTICATED is only ever paired with a
            // non-null decrypted value.
            throw new IllegalStateException("Decryption failed");
        }
        // The decrypted text goes in the third field, and the second stays null.
        return new FingerprintDecryptionResult(FingerprintResult.AUTHENTICATED, null, decrypted);
    }
}
