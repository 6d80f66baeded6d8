package fr.caldetro.android.customerarea.core.fingerprint.results;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One event of a fingerprint-protected encryption; on success it carries the encrypted value.
 */
public class FingerprintEncryptionResult extends FingerprintAuthenticationResult {

    @Nullable
    private final String mEncrypted;

    public FingerprintEncryptionResult(@NonNull FingerprintResult result, @Nullable String message, @Nullable String encrypted) {
        super(result, message);
        mEncrypted = encrypted;
    }

    @Nullable
    public String getEncrypted() {
        return mEncrypted;
    }
}
