package fr.caldetro.android.customerarea.core.fingerprint.results;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One event of a fingerprint-protected decryption; on success it carries the decrypted value.
 */
public class FingerprintDecryptionResult extends FingerprintAuthenticationResult {

    @Nullable
    private final String mDecrypted;

    public FingerprintDecryptionResult(@NonNull FingerprintResult result, @Nullable String message, @Nullable String decrypted) {
        super(result, message);
        mDecrypted = decrypted;
    }

    @Nullable
    public String getDecrypted() {
        return mDecrypted;
    }
}
