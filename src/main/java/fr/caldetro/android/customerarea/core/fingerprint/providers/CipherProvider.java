/*
 * Common base for keystore-backed cipher providers. It holds the key name, the two key-policy
 * flags and a loaded Android Keystore, and it builds the key-generation spec that subclasses use.
 * getCipherForEncryption delegates to the subclass's cipherForEncryption. If the key was
 * permanently invalidated, it deletes the key and tries once more, letting a fresh one be made.
 * The static keyExists and removeKey each open their own keystore instance instead of using
 * mKeyStore.
 */
package fr.caldetro.android.customerarea.core.fingerprint.providers;

import android.annotation.SuppressLint;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.Enumeration;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

@SuppressLint("NewApi")
public abstract class CipherProvider
{
    public static final String TAG = "CipherProvider";
    public final String mKeyName;
    public final boolean mUserAuthenticationRequired;
    public final boolean mInvalidatedByBiometricEnrollment;
    /**
     * Loaded once in the constructor; subclasses read keys through it.
     */
    public final KeyStore mKeyStore;

    public CipherProvider(@NonNull String keyName, boolean userAuthenticationRequired, boolean invalidatedByBiometricEnrollment) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException
    {
        mKeyName = keyName;
        mUserAuthenticationRequired = userAuthenticationRequired;
        mInvalidatedByBiometricEnrollment = invalidatedByBiometricEnrollment;
        mKeyStore = KeyStore.getInstance("AndroidKeyStore");
        mKeyStore.load(null);
    }


    @NonNull
    public static KeyGenParameterSpec.Builder getKeyGenParameterSpecBuilder(String keyName, String encryptionBlockMode, String encryptionPadding, boolean userAuthenticationRequired, boolean invalidatedByBiometricEnrollment)
    {
        // Keys allow both encryption and decryption, and the block mode and padding must match the
        // cipher transformation the subclass creates.
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(encryptionBlockMode)
                .setUserAuthenticationRequired(userAuthenticationRequired)
                .setEncryptionPaddings(encryptionPadding);
        builder.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment);
        return builder;
    }

    public Cipher getCipherForEncryption() throws IOException, GeneralSecurityException
    {
        try
        {
            return cipherForEncryption();
        }
        catch (KeyPermanentlyInvalidatedException e)
        {
            GlobalLogger.log(e);
            // The key is no longer valid: remove it and retry with a new one.
            removeKey(mKeyName);
            // There is only one retry: an exception from this second call propagates to the
            // caller.
            return cipherForEncryption();
        }
    }

    public abstract Cipher cipherForEncryption() throws GeneralSecurityException, IOException;

    public void mapCipherFinalOperationException(Exception exception)
    {
        // The key is deleted only when biometric invalidation was enabled and the exception is one
        // of these two types; for example, the flag set to false with an IllegalBlockSizeException
        // leaves the key in place.
        boolean keyInvalidated = mInvalidatedByBiometricEnrollment && (exception instanceof IllegalBlockSizeException || exception instanceof KeyPermanentlyInvalidatedException);

        if (keyInvalidated)
        {
            // The keys were invalidated by a new biometric being registered.
            // Because of this, the Cipher object we have here is not
            // cryptographically valid any longer.
            try
            {
                CipherProvider.removeKey(mKeyName);
            }
            catch (Exception keyRemovalException)
            {
                // A removal failure is only logged, so this method never throws.
                GlobalLogger.log(keyRemovalException);
            }
        }
    }

    public static void removeKey(String keyName) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException
    {
        // When the name is absent the call does nothing.
        if (keyExists(keyName))
        {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.deleteEntry(keyName);

        }
    }

    public static boolean keyExists(String keyName) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException
    {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        Enumeration<String> aliases = keyStore.aliases();
        // Scans every alias with an exact, case-sensitive comparison, so an empty keystore returns
        // false.
        while (aliases.hasMoreElements())
        {
            if (keyName.equals(aliases.nextElement()))
            {
                return true;
            }
        }
        return false;
    }
}
