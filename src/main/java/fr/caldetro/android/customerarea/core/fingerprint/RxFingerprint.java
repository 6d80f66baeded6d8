/*
 * Static entry point that exposes fingerprint authentication, AES encryption and AES decryption as
 * RxJava Observables. Each method only forwards its arguments to the matching observable class's
 * create method, so the prompt, key and cipher work all happen there, once the returned Observable
 * is used. The shorter encrypt and decrypt overloads fill in true for both isCancelable and
 * isPermissionChecked.
 */
package fr.caldetro.android.customerarea.core.fingerprint;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import fr.caldetro.android.customerarea.core.fingerprint.observables.AesDecryptionObservable;
import fr.caldetro.android.customerarea.core.fingerprint.observables.AesEncryptionObservable;
import fr.caldetro.android.customerarea.core.fingerprint.observables.FingerprintAuthenticationObservable;
import fr.caldetro.android.customerarea.core.fingerprint.results.FingerprintAuthenticationResult;
import fr.caldetro.android.customerarea.core.fingerprint.results.FingerprintDecryptionResult;
import fr.caldetro.android.customerarea.core.fingerprint.results.FingerprintEncryptionResult;

import io.reactivex.Observable;

@SuppressLint("NewApi")
public class RxFingerprint
{
    private RxFingerprint()
    {
    }

    public static Observable<FingerprintAuthenticationResult> authenticate(@NonNull Context context)
    {
        return FingerprintAuthenticationObservable.create(context);
    }

    /**
     * Same as the full overload with the prompt cancelable and the permission check turned on.
     */
    public static Observable<FingerprintEncryptionResult> encrypt(@NonNull Context context, @NonNull FragmentActivity activity, int cipherMode, @NonNull String id, @NonNull String password)
    {
        return encrypt(context, activity, cipherMode, id, password, true, true);
    }

    public static Observable<FingerprintEncryptionResult> encrypt(@NonNull Context context, @NonNull FragmentActivity activity, int cipherMode, @NonNull String id, @NonNull String password, boolean isCancelable, boolean isPermissionChecked)
    {
        return AesEncryptionObservable.create(context, activity, cipherMode, id, password, isCancelable, isPermissionChecked);
    }

    /**
     * Because the full decrypt overload is private, callers outside this class always decrypt with
     * a cancelable prompt and the permission check on.
     */
    public static Observable<FingerprintDecryptionResult> decrypt(@NonNull Context context, @NonNull FragmentActivity activity, int cipherMode, @NonNull String id, @NonNull String password)
    {
        return decrypt(context, activity, cipherMode, id, password, true, true);
    }

    private static Observable<FingerprintDecryptionResult> decrypt(@NonNull Context context, @NonNull FragmentActivity activity, int cipherMode, @NonNull String id, @NonNull String password, boolean isCancelable, boolean isPermissionChecked)
    {
        return AesDecryptionObservable.create(context, activity, cipherMode, id, password, isCancelable, isPermissionChecked);
    }
}
