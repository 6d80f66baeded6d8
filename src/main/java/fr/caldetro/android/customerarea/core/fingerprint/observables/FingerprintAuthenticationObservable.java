/*
 * Shows the fingerprint prompt with no cryptographic key and reports whether the user was
 * recognised. create checks the context first. It then passes the context twice to the base
 * class's observe, once as context and once as activity, with a fixed description string and both
 * the cancelable and permission-checked flags set to true.
 */
package fr.caldetro.android.customerarea.core.fingerprint.observables;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import fr.caldetro.android.customerarea.core.R;
import fr.caldetro.android.customerarea.core.fingerprint.exceptions.FingerprintUnavailableException;
import fr.caldetro.android.customerarea.core.fingerprint.results.FingerprintAuthenticationResult;
import fr.caldetro.android.customerarea.core.fingerprint.results.FingerprintResult;

import io.reactivex.Observable;

/**
 * Plain fingerprint authentication, without any key. The prompt needs an activity: the context
 * must be one.
 */
public final class FingerprintAuthenticationObservable extends FingerprintPromptObservable<FingerprintAuthenticationResult> {

    private FingerprintAuthenticationObservable() {
    }

    @NonNull
    public static Observable<FingerprintAuthenticationResult> create(@NonNull Context context) {
        // A context that is not an activity gives an error observable instead of a thrown
        // exception, so the failure reaches the subscriber like any other error.
        if (!(context instanceof FragmentActivity)) {
            return Observable.error(new FingerprintUnavailableException("Fingerprint authentication needs an activity"));
        }
        return new FingerprintAuthenticationObservable()
                .observe(context, (FragmentActivity) context, R.string.fingerprint_popup_description, true, true);
    }

    @Override
    BiometricPrompt.CryptoObject createCryptoObject() {
        // No crypto object, so the prompt authenticates the user without unlocking any key.
        return null;
    }

    @NonNull
    @Override
    FingerprintAuthenticationResult onFailed() {
        return new FingerprintAuthenticationResult(FingerprintResult.FAILED, null);
    }

    @NonNull
    @Override
    FingerprintAuthenticationResult onSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        // The authentication result is not read, since there is no cipher to use.
        return new FingerprintAuthenticationResult(FingerprintResult.AUTHENTICATED, null);
    }
}
