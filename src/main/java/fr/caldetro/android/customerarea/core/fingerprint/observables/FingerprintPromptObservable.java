package fr.caldetro.android.customerarea.core.fingerprint.observables;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import fr.caldetro.android.customerarea.core.fingerprint.api.FingerprintApiWrapper;
import fr.caldetro.android.customerarea.core.fingerprint.exceptions.FingerprintAuthenticationException;
import fr.caldetro.android.customerarea.core.fingerprint.exceptions.FingerprintUnavailableException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Shows the system fingerprint prompt and turns its callbacks into an Observable: each failed
 * reading is emitted, a prompt error ends the stream with a {@link FingerprintAuthenticationException},
 * and a recognised finger gives the final item, then completion.
 *
 * @param <T> type of the emitted results
 */
abstract class FingerprintPromptObservable<T> {

    /**
     * Crypto object the prompt unlocks, or null for a plain authentication.
     */
    @Nullable
    abstract BiometricPrompt.CryptoObject createCryptoObject() throws Exception;

    @NonNull
    abstract T onFailed();

    /**
     * Result of a recognised finger; may throw when the unlocked cipher cannot be used.
     */
    @NonNull
    abstract T onSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) throws Exception;

    @NonNull
    final Observable<T> observe(@NonNull Context context, @NonNull FragmentActivity activity, int messageRes,
                                boolean isCancelable, boolean isPermissionChecked) {
        return Observable.create(emitter -> {
            final FingerprintApiWrapper apiWrapper = new FingerprintApiWrapper(context);
            if (isPermissionChecked && (!apiWrapper.isHardwareDetected() || !apiWrapper.hasEnrolledFingerprints())) {
                emitter.tryOnError(new FingerprintUnavailableException("Fingerprint authentication is not available"));
                return;
            }
            final BiometricPrompt.CryptoObject cryptoObject = createCryptoObject();
            final BiometricPrompt prompt = new BiometricPrompt(activity, apiWrapper.getMainExecutor(), callback(emitter));
            if (isCancelable) {
                emitter.setCancellable(prompt::cancelAuthentication);
            }
            if (cryptoObject != null) {
                prompt.authenticate(apiWrapper.getBiometricPromptInfo(messageRes), cryptoObject);
            } else {
                prompt.authenticate(apiWrapper.getBiometricPromptInfo(messageRes));
            }
        });
    }

    @NonNull
    private BiometricPrompt.AuthenticationCallback callback(@NonNull ObservableEmitter<T> emitter) {
        return new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                emitter.tryOnError(new FingerprintAuthenticationException(errorCode, errString));
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                try {
                    emitter.onNext(onSucceeded(result));
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.tryOnError(e);
                }
            }

            @Override
            public void onAuthenticationFailed() {
                emitter.onNext(onFailed());
            }
        };
    }
}
