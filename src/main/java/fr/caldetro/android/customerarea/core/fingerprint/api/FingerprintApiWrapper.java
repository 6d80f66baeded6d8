/*
 * Wraps the AndroidX biometric API around one Context, building prompt details and reporting
 * whether a sensor and enrolled fingerprints are present. Below API 23 the biometric manager and
 * cancellation signal stay null, so the hardware and enrollment checks then return false and
 * getCancellationSignal returns null. Both checks first require the fingerprint permission that
 * matches the running API level.
 */
package fr.caldetro.android.customerarea.core.fingerprint.api;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import fr.caldetro.android.customerarea.core.R;

import java.util.concurrent.Executor;

@SuppressLint("NewApi") // fingerprint API is not used until api >= 23
public class FingerprintApiWrapper
{

    @NonNull
    private final Context mContext;
    @Nullable
    private final BiometricManager mBiometricManager;
    @Nullable
    private final CancellationSignal mCancellationSignal;

    public FingerprintApiWrapper(@NonNull Context context)
    {
        mContext = context;

        // Under API 23 neither object is created, so both nullable fields must be null-checked by
        // callers.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            mBiometricManager = null;
            mCancellationSignal = null;
        }
        else
        {
            mBiometricManager = BiometricManager.from(context);
            mCancellationSignal = new CancellationSignal();
        }
    }

    /**
     * The message argument is a string resource id, resolved with the Context together with the
     * fixed title and cancel label.
     */
    public BiometricPrompt.PromptInfo getBiometricPromptInfo(int message)
    {
    return new BiometricPrompt.PromptInfo.Builder()
                .setTitle(mContext.getString(R.string.fingerprint_popup_title))
                .setDescription(mContext.getString(message))
                .setNegativeButtonText(mContext.getString(R.string.fingerprint_popup_cancel_button))
                .build();
    }

    public Executor getMainExecutor()
    {
        return ContextCompat.getMainExecutor(mContext);
    }

    @Nullable
    public CancellationSignal getCancellationSignal()
    {
        return mCancellationSignal;
    }

    public Context getContext()
    {
        return mContext;
    }

    public boolean isHardwareDetected()
    {
        // Only the no-hardware result counts as missing; any other canAuthenticate result,
        // including none enrolled, still reports hardware as detected.
        return hasPermission()
                && mBiometricManager != null
                && mBiometricManager.canAuthenticate() != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
    }

    public boolean hasEnrolledFingerprints()
    {
        // Only the none-enrolled result gives false; a device with no hardware at all still passes
        // this check, so it is meant to be paired with isHardwareDetected.
        return hasPermission()
                && mBiometricManager != null
                && mBiometricManager.canAuthenticate() != BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
    }

    private boolean hasPermission()
    {
        // API 29 and above check USE_BIOMETRIC; older levels check USE_FINGERPRINT.
        if (Build.VERSION.SDK_INT >= 29) {
            return ContextCompat.checkSelfPermission(mContext, Manifest.permission.USE_BIOMETRIC) == PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(mContext, Manifest.permission.USE_FINGERPRINT) == PERMISSION_GRANTED;
        }
    }
}
