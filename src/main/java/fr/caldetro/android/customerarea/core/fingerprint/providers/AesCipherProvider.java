/*
 * Supplies AES-256 CBC ciphers with PKCS7 padding, using a key held in the Android Keystore under
 * the name given at construction. For encryption it finds the key, or creates it with the
 * authentication and biometric-invalidation flags held by CipherProvider, and lets the cipher
 * choose the IV. Decryption needs that IV back and uses only an existing key. Existence is checked
 * through CipherProvider.keyExists, while key reads go through the keystore that CipherProvider
 * loaded.
 */
package fr.caldetro.android.customerarea.core.fingerprint.providers;

import android.annotation.SuppressLint;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

@SuppressLint("NewApi")
public class AesCipherProvider extends CipherProvider
{
    public final SecretKey findOrCreateKey(String keyName) throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, UnrecoverableKeyException, CertificateException, KeyStoreException, IOException
    {
        if (keyExists(keyName))
        {
            return getKey(keyName);
        }
        else
        {
            // The flags fixed at construction decide whether the new key needs user authentication
            // and whether a new biometric enrollment invalidates it.
            return createKey(keyName, mUserAuthenticationRequired, mInvalidatedByBiometricEnrollment);
        }
    }

    public final SecretKey getKey(String keyName) throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException
    {
        // Returns null when no entry has this name; the Android Keystore takes no password, hence
        // null.
        return (SecretKey) mKeyStore.getKey(keyName, null);
    }

    public static SecretKey createKey(String keyName, boolean userAuthenticationRequired, boolean invalidatedByBiometricEnrollment) throws NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException
    {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        // Purpose, block mode, padding and authentication flags come from the shared builder, and
        // only the 256-bit size is set here.
        keyGenerator.init(CipherProvider.getKeyGenParameterSpecBuilder(
                keyName,
                KeyProperties.BLOCK_MODE_CBC,
                KeyProperties.ENCRYPTION_PADDING_PKCS7,
                userAuthenticationRequired,
                invalidatedByBiometricEnrollment
        )
                .setKeySize(256)
                .build());
        return keyGenerator.generateKey();
    }

    public AesCipherProvider(@NonNull String keyName, boolean userAuthenticationRequired, boolean invalidatedByBiometricEnrollment) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException
    {
        super(keyName, userAuthenticationRequired, invalidatedByBiometricEnrollment);
    }

    @Override
    public Cipher cipherForEncryption() throws NoSuchAlgorithmException, NoSuchPaddingException, CertificateException, UnrecoverableKeyException, KeyStoreException, NoSuchProviderException, InvalidAlgorithmParameterException, IOException, InvalidKeyException
    {
        Cipher cipher = createCipher();
        SecretKey key = findOrCreateKey(mKeyName);
        // No IV is passed, so the cipher generates a random one, which the caller reads from
        // cipher.getIV() and must keep for decryption.
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher;
    }

    public Cipher getCipherForDecryption(byte[] encryptionIv) throws NoSuchAlgorithmException, InvalidKeyException, UnrecoverableKeyException, KeyStoreException, InvalidAlgorithmParameterException, NoSuchPaddingException
    {
        Cipher cipher = createCipher();
        // getKey rather than findOrCreateKey, since a freshly made key could not recover earlier
        // data; a missing key gives null, and init then throws InvalidKeyException.
        SecretKey key = getKey(mKeyName);
        // encryptionIv must be the 16-byte IV produced when the data was encrypted.
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(encryptionIv));
        return cipher;
    }

    public Cipher createCipher() throws NoSuchPaddingException, NoSuchAlgorithmException
    {
        // The transformation is assembled from the same constants used for key generation, so it
        // matches the modes the key allows.
        return Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" +
                KeyProperties.BLOCK_MODE_CBC + "/" +
                KeyProperties.ENCRYPTION_PADDING_PKCS7);
    }
}
