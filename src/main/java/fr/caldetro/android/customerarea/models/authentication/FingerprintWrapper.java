/*
 * Mutable holder for an identifier and a password, each with a separate field for its encrypted
 * form. Nothing here encrypts, decrypts or keeps the plain and encrypted pairs in step, so callers
 * must fill both sides themselves.
 */
package fr.caldetro.android.customerarea.models.authentication;

public class FingerprintWrapper {
    private String mIdentifier;
    private String mPassword;
    private String mEncryptedIdentifier;
    private String mEncryptedPassword;

    /**
     * Leaves all four fields null until the setters are called.
     */
    public FingerprintWrapper() {}

    /**
     * Sets only the plain pair; both encrypted fields stay null.
     */
    public FingerprintWrapper(final String identifier, final String password) {
        mIdentifier = identifier;
        mPassword = password;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public void setIdentifier(final String identifier) {
        mIdentifier = identifier;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(final String password) {
        mPassword = password;
    }

    public String getEncryptedIdentifier() {
        return mEncryptedIdentifier;
    }

    public void setEncryptedIdentifier(final String encryptedIdentifier) {
        mEncryptedIdentifier = encryptedIdentifier;
    }

    public String getEncryptedPassword() {
        return mEncryptedPassword;
    }

    public void setEncryptedPassword(final String encryptedPassword) {
        mEncryptedPassword = encryptedPassword;
    }
}
