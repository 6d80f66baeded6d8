package fr.caldetro.android.customerarea.core.fingerprint.results;

/**
 * Outcome of one fingerprint reading: not recognised (FAILED), a hint to show (HELP), or
 * recognised (AUTHENTICATED).
 */
public enum FingerprintResult {
    FAILED,
    HELP,
    AUTHENTICATED
}
