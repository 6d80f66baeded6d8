package fr.caldetro.android.customerarea.core.fingerprint.results;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One event of a fingerprint authentication: its outcome and, for HELP, the hint to show.
 */
public class FingerprintAuthenticationResult {

    @NonNull
    private final FingerprintResult mResult;
    @Nullable
    private final String mMessage;

    public FingerprintAuthenticationResult(@NonNull FingerprintResult result, @Nullable String message) {
        mResult = result;
        mMessage = message;
    }

    @NonNull
    public FingerprintResult getResult() {
        return mResult;
    }

    @Nullable
    public String getMessage() {
        return mMessage;
    }

    public boolean isSuccess() {
        return mResult == FingerprintResult.AUTHENTICATED;
    }
}
