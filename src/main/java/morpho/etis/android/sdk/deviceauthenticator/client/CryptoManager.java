package morpho.etis.android.sdk.deviceauthenticator.client;

import android.content.Context;

import com.google.common.base.Charsets;
import com.google.common.base.Strings;
import com.google.common.hash.Hashing;
import com.google.common.primitives.Bytes;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import morpho.etis.android.sdk.deviceauthenticator.client.keymanagement.BaseKeyManager;
import morpho.etis.android.sdk.deviceauthenticator.client.keymanagement.KeyManagerFactory;
import morpho.etis.android.sdk.deviceauthenticator.client.utils.SP800SecureRandomHelper;
import morpho.etis.android.sdk.deviceauthenticator.client.utils.Utils;
import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;

import org.spongycastle.crypto.digests.SHA512Digest;
import org.spongycastle.crypto.generators.HKDFBytesGenerator;
import org.spongycastle.crypto.params.HKDFParameters;
import org.spongycastle.jce.provider.BouncyCastleProvider;

/**
 * Provides all the cryptographic requirements and functions for the basesdk
 */
public final class CryptoManager {

    public final BaseKeyManager keyManager;

    public final Cipher cipherEncryptAsym;
    public final Signature signatureSign;
    public final Signature signatureVerify;
    public final String providerVerify;

    public final Cipher cipherEncryptSym;
    public final Cipher cipherDecryptSym;
    public final Mac clientHmac;
    public final Mac serverHmac;
    public final Cipher cipherDataEncrypt;
    public final Cipher cipherDataDecrypt;
    public final String keyManagerType;

    // Keys
    public PublicKey serverPublicKey;
    public SecretKey kenc;

    public CryptoManager(final Context ctx, final String storageId, final boolean useSHA256, final boolean
            serverSupportsRSASignatureSchemePSS,
            final boolean enableStrongBoxKeyManagerSupport)
            throws DeviceAuthenticatorException {

        this.keyManager = KeyManagerFactory.getInstance(ctx, storageId,enableStrongBoxKeyManagerSupport);
        this.keyManagerType = Utils.getPref("keystoreType", ctx, storageId);

        // Move custom security providers behind the platform ones
        moveCustomSecurityProviders(keyManagerType);

        try {
            // A null or PKCS12 type uses the "RSA/None/...WithSHA256..." transformation names.
            // Other types use the "RSA/ECB/...WithSHA-256..." spelling.
            if (keyManagerType == null || keyManagerType.equalsIgnoreCase("PKCS12")) {
                if (useSHA256) {
                    this.cipherEncryptAsym = Cipher.getInstance("RSA/None/OAEPWithSHA256AndMGF1Padding");
                } else {
                    this.cipherEncryptAsym = Cipher.getInstance("RSA/None/OAEPWithSHA1AndMGF1Padding");
                }
            } else {
                if (useSHA256) {
                    this.cipherEncryptAsym = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
                } else {
                    this.cipherEncryptAsym = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
                }
            }

            if (serverSupportsRSASignatureSchemePSS) {
                if (keyManagerType == null || keyManagerType.equalsIgnoreCase("PKCS12")) {
                    // For PKCS12, PSS is taken from an explicit BouncyCastleProvider instance
                    // instead of the global provider list.
                    this.signatureSign = Signature.getInstance("SHA256withRSA/PSS", new BouncyCastleProvider());
                    this.signatureVerify = Signature.getInstance("SHA256withRSA/PSS", new BouncyCastleProvider());
                } else {
                    this.signatureSign = Signature.getInstance("SHA256withRSA/PSS");
                    this.signatureVerify = Signature.getInstance("SHA256withRSA/PSS");
                }
            } else {
                this.signatureSign = Signature.getInstance("SHA256withRSA");
                this.signatureVerify = Signature.getInstance("SHA256withRSA");
            }
            // Records which provider actually serves verification, since it depends on the
            // provider order set above.
            this.providerVerify = signatureVerify.getProvider().toString();
            this.cipherEncryptSym = Cipher.getInstance("AES/CBC/PKCS5Padding");
            this.cipherDecryptSym = Cipher.getInstance("AES/CBC/PKCS5Padding");
            this.clientHmac = Mac.getInstance("HmacSHA256");
            this.serverHmac = Mac.getInstance("HmacSHA256");
            this.cipherDataEncrypt = Cipher.getInstance("AES/GCM/NoPadding");
            this.cipherDataDecrypt = Cipher.getInstance("AES/GCM/NoPadding");

        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new DeviceAuthenticatorException(e);
        }
    }

    /**
     * For the AndroidKeyStore type, moves those of the first four security
     * providers that were not loaded by the boot class loader to the end of
     * the provider list
     */
    public static synchronized void moveCustomSecurityProviders(final String pkcs12Provider) {
        // Only the AndroidKeyStore type reorders providers. The list is global to the process,
        // hence static and synchronized.
        if ("AndroidKeyStore".equalsIgnoreCase(pkcs12Provider)) {
            // copyOf pads with nulls when fewer than four providers exist, which is why nulls are
            // skipped below. The snapshot is taken first, so the reordering does not change what
            // the loop visits.
            Provider[] providers = Arrays.copyOf(Security.getProviders(), 4);
            for (Provider p : providers) {
                if (p != null) {
                    if (!p.getClass().getClassLoader().toString().contains("java.lang" + "" + ".BootClassLoader")) {
                        // Removing and adding again appends the provider at the end, behind the
                        // ones loaded by the boot class loader.
                        Security.removeProvider(p.getName());
                        Security.addProvider(p);
                    }
                }
            }
        }
    }

    /**
     * Initializes the CryptoManager by initializing the keyManager with or
     * without a newKeyStore. Additionally the different asymmetric encryption
     * variables are initialized
     *
     * @param newKeyStore true if a newKeyStore needs to be created.
     */
    public void init(final boolean newKeyStore) throws DeviceAuthenticatorException {

        try {
            this.keyManager.init(newKeyStore);

            // A new key store has no server key yet, so asymmetric setup is left to
            // checkAndStoreServerCertificate and generateDeviceKeys.
            if (!newKeyStore) {
                initCryptoAsym();
            }
        } catch (KeyStoreException | NoSuchAlgorithmException | CertificateException | IOException e) {
            throw new DeviceAuthenticatorException(e);
        }
    }

    /**
     * Initializes the different asymmetric encryption variables
     */
    public final void initCryptoAsym() throws DeviceAuthenticatorException {

        try {
            serverPublicKey = keyManager.retrieveServerPublicKey();

            PrivateKey devicePrivateKey = keyManager.retrieveDevicePrivateKey();

            cipherEncryptAsym.init(Cipher.ENCRYPT_MODE, serverPublicKey);
            signatureVerify.initVerify(serverPublicKey);
            signatureSign.initSign(devicePrivateKey);
        } catch (InvalidKeyException e) {
            throw new DeviceAuthenticatorException(e);
        }
    }

    /**
     * Verifies the response from the server
     *
     * @param ciphertextData IV, ciphertext and MAC received from the server
     * @param iv             optional string included in the MAC when not empty
     * @return verified plaintext from server
     */
    public byte[] verifyMacAndDecrypt(final byte[] ciphertextData, final String iv) throws
            DeviceAuthenticatorException {

        // The expected layout is a 16-byte IV, then the ciphertext, then a 32-byte HMAC-SHA256.
        // The MAC covers the IV and the ciphertext, plus the iv string when it is not empty.
        int macPos = ciphertextData.length - 32;

        byte[] mac = Arrays.copyOfRange(ciphertextData, macPos, ciphertextData.length);

        serverHmac.update(ciphertextData, 0, macPos);
        if (!Strings.isNullOrEmpty(iv)) {
            serverHmac.update(iv.getBytes(Charsets.UTF_8));
        }
        // doFinal resets serverHmac to its key, so the shared instance is ready for the next call.
        // Calls on the shared Mac, Cipher and Signature objects must not interleave.
        byte[] macNew = serverHmac.doFinal();

        // The comparison takes constant time, so timing does not reveal how many leading MAC bytes
        // match. Decryption happens only after the MAC matches.
        if (!org.spongycastle.util.Arrays.constantTimeAreEqual(macNew, mac)) {
            throw new DeviceAuthenticatorException("MAC verification failed");
        }

        byte[] iv2 = Arrays.copyOf(ciphertextData, 16);

        byte[] realData = Arrays.copyOfRange(ciphertextData, 16, macPos);
        try {
            return symmetricDecrypt(iv2, realData);
        } catch (InvalidKeyException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            throw new DeviceAuthenticatorException(e);
        }
    }

    /**
     * Verifies the server MAC over the given data
     *
     * @param data data in bytes to be mac
     * @param iv   string included in the MAC after the data
     * @param mac  value of mac created from the ciphertext received from server
     */
    public void verifyMac(final List<byte[]> data, final String iv, final byte[] mac) throws
            DeviceAuthenticatorException {

        for (byte[] b : data) {
            serverHmac.update(b);
        }
        // Unlike verifyMacAndDecrypt, the iv string is always fed here and must not be null.
        serverHmac.update(iv.getBytes(Charsets.UTF_8));
        byte[] macNew = serverHmac.doFinal();

        if (!org.spongycastle.util.Arrays.constantTimeAreEqual(macNew, mac)) {
            throw new DeviceAuthenticatorException("MAC verification failed");
        }
    }

    /**
     * Encrypts with AES-CBC under a random IV and appends the client MAC
     *
     * @param plaintext the plaintext
     * @param iv        optional string included in the MAC when not empty
     */
    public byte[] encryptAndMac(final byte[] plaintext, final String iv) throws DeviceAuthenticatorException {

        // A fresh IV is drawn for every message, so the same plaintext gives a different
        // ciphertext each time.
        byte[] iv2 = SP800SecureRandomHelper.generateRandomBytes(16);
        byte[] ciphertext;
        try {
            ciphertext = symmetricEncrypt(iv2, plaintext);
        } catch (InvalidKeyException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            throw new DeviceAuthenticatorException(e);
        }
        clientHmac.update(iv2);
        clientHmac.update(ciphertext);
        if (!Strings.isNullOrEmpty(iv)) {
            clientHmac.update(iv.getBytes(Charsets.UTF_8));
        }
        byte[] mac = clientHmac.doFinal();
        // The output is IV, then ciphertext, then MAC. For example, 20 bytes of plaintext pads to
        // 32 bytes of ciphertext, giving 16 + 32 + 32 = 80 bytes. The MAC uses the client key,
        // while verifyMacAndDecrypt checks the same layout under the server key.
        return Bytes.concat(iv2, ciphertext, mac);
    }

    /**
     * Mac the data with kmac
     *
     * @param data data to mac
     * @param iv   string included in the MAC after the data
     */
    public byte[] macSign(final List<byte[]> data, final String iv) {

        for (byte[] b : data) {
            clientHmac.update(b);
        }
        // The iv string is required here; a null string fails.
        clientHmac.update(iv.getBytes(Charsets.UTF_8));
        return clientHmac.doFinal();
    }

    /**
     * Encrypts the data with the server public key
     *
     * @param data data to encrypt
     */
    public byte[] encryptAsym(final byte[] data) throws DeviceAuthenticatorException {
        try {
            return cipherEncryptAsym.doFinal(data);
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            throw new DeviceAuthenticatorException(e);
        }
    }

    /**
     * @param data data to sign
     */
    public byte[] sign(final byte[] data) throws DeviceAuthenticatorException {
        try {
            // After sign() the Signature returns to its initSign state, so it can be reused with
            // the same private key.
            signatureSign.update(data);
            return signatureSign.sign();
        } catch (SignatureException e) {
            throw new DeviceAuthenticatorException(e);
        }
    }

    /**
     * Verifies a digital signature
     *
     * @param data data to verify
     * @param mac  signature of signed data
     */
    public boolean verify(final byte[] data, final byte[] mac) throws DeviceAuthenticatorException {
        try {
            signatureVerify.update(data);
            // As with signing, verify() resets the Signature for the next call with the same
            // public key.
            return signatureVerify.verify(mac);
        } catch (SignatureException e) {
            throw new DeviceAuthenticatorException(e);
        }
    }

    /**
     * Generates all session relevant keys and add them to the cipher and Mac
     *
     * @param masterSecret  The master secret
     * @param clientRandom  The clientRandom
     * @param serverRandom  The serverRandom send by the server
     * @param additionalKey Optional key appended to the master secret
     */
    public void generateKeys(final byte[] masterSecret, final byte[] clientRandom, final byte[]
            serverRandom, final byte[] additionalKey) throws DeviceAuthenticatorException {

        HKDFBytesGenerator hkdfBytesGenerator = new HKDFBytesGenerator(new SHA512Digest());

        byte[] ikm = masterSecret;

        // if additional key is given, add this to the ikm
        if (additionalKey != null) {
            // An empty additionalKey leaves the input key material unchanged.
            ikm = Bytes.concat(masterSecret, additionalKey);
        }
        // Both randoms go into the HKDF info, so every new pair of randoms yields different
        // session keys from the same master secret.
        byte[] info = Bytes.concat("session keys".getBytes(Charsets.UTF_8), clientRandom, serverRandom);
        hkdfBytesGenerator.init(new HKDFParameters(ikm, null, info));

        // 80 bytes split as a 16-byte AES-128 key (0–15), a 32-byte client MAC key (16–47) and a
        // 32-byte server MAC key (48–79).
        byte[] derivedKeys = new byte[80];
        hkdfBytesGenerator.generateBytes(derivedKeys, 0, 80);

        kenc = new SecretKeySpec(Arrays.copyOfRange(derivedKeys, 0, 16), "AES");

        SecretKeySpec kmac1 = new SecretKeySpec(Arrays.copyOfRange(derivedKeys, 16, 48), "HmacSHA256");
        SecretKeySpec kmac2 = new SecretKeySpec(Arrays.copyOfRange(derivedKeys, 48, 80), "HmacSHA256");

        try {
            // clientHmac and serverHmac are unusable until this runs; update before init throws
            // IllegalStateException.
            clientHmac.init(kmac1);
            serverHmac.init(kmac2);
        } catch (InvalidKeyException e) {
            throw new DeviceAuthenticatorException(e);
        }
    }

    /**
     * Computes HMAC-SHA256 keyed with the master secret over both parts
     *
     * @param masterSecret HMAC key
     * @param firstPart    first part of the MAC input
     * @param secondPart   second part of the MAC input
     * @return hashed masterSecret
     */
    public byte[] generateHashedMasterSecret(final byte[] masterSecret, final byte[] firstPart, final byte[]
            secondPart) throws DeviceAuthenticatorException {

        try {
            // A separate Mac instance is used so the session MAC state in clientHmac and
            // serverHmac is not disturbed.
            Mac hMacSHA256 = Mac.getInstance("HmacSHA256");

            hMacSHA256.init(new SecretKeySpec(masterSecret, "HmacSHA256"));

            // HMAC-SHA256(masterSecret; firstPart || secondPart)
            return hMacSHA256.doFinal(Bytes.concat(firstPart, secondPart));
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            throw new DeviceAuthenticatorException(e);
        }
    }

    /**
     * Encrypts data using symmetric encryption algorithm
     *
     * @param iv   initialization vector data
     * @param data data to encrypt
     * @return symmetric encrypted data
     */
    public final byte[] symmetricEncrypt(final byte[] iv, final byte[] data) throws IllegalBlockSizeException,
            BadPaddingException, InvalidKeyException, InvalidAlgorithmParameterException {

        // kenc must first be set by generateKeys. The cipher is re-initialised on every call with
        // the given IV.
        cipherEncryptSym.init(Cipher.ENCRYPT_MODE, kenc, new IvParameterSpec(iv));
        return cipherEncryptSym.doFinal(data);
    }

    /**
     * Decrypts symmetric encrypted data
     *
     * @param iv   initialization vector data
     * @param data data to decrypt
     * @return symmetric decrypted data
     */
    public final byte[] symmetricDecrypt(final byte[] iv, final byte[] data) throws IllegalBlockSizeException,
            BadPaddingException, InvalidKeyException, InvalidAlgorithmParameterException {

        cipherDecryptSym.init(Cipher.DECRYPT_MODE, kenc, new IvParameterSpec(iv));
        return cipherDecryptSym.doFinal(data);
    }

    public PublicKey retrieveDevicePublicKey() throws DeviceAuthenticatorException {
        return this.keyManager.retrieveDevicePublicKey();
    }

    /**
     * Generates device keys and initializes the signature with the new private key
     */
    public void generateDeviceKeys() throws DeviceAuthenticatorException {

        this.keyManager.generateDeviceKeys();
        PrivateKey devicePrivateKey;
        try {
            devicePrivateKey = keyManager.retrieveDevicePrivateKey();
            this.keyManager.retrieveDevicePublicKey();
            signatureSign.initSign(devicePrivateKey);
        } catch (InvalidKeyException e) {
            throw new DeviceAuthenticatorException(e);
        }
    }

    /**
     * Checks and stores server certificate into keyManager initialize the
     * asymmetric cryptographic variables
     */
    public void checkAndStoreServerCertificate(final byte[] serverCertificateData) throws DeviceAuthenticatorException {

        this.keyManager.checkAndStoreServerCertificate(serverCertificateData);
        try {
            PublicKey publicKey = keyManager.retrieveServerPublicKey();

            // Both the encryption cipher and the verifier are switched to the newly stored server
            // key. The serverPublicKey field is set only by initCryptoAsym.
            cipherEncryptAsym.init(Cipher.ENCRYPT_MODE, publicKey);
            signatureVerify.initVerify(publicKey);
        } catch (InvalidKeyException e) {
            throw new DeviceAuthenticatorException(e);
        }
    }

    /**
     * Retrieves the keyId by deriving it from the server certificate. Depending
     * on the server needs it will be either a SHA1 or a SHA256
     */
    public byte[] getKeyId(boolean serverSupportsSHA256) throws DeviceAuthenticatorException {

        try {
            if (serverSupportsSHA256) {
                // The key id is the hash of the encoded server certificate: 32 bytes with SHA-256,
                // 20 bytes with SHA-1.
                return Hashing.sha256().hashBytes(keyManager.retrieveServerCertificate().getEncoded()).asBytes();
            } else {
                return Hashing.sha1().hashBytes(keyManager.retrieveServerCertificate().getEncoded()).asBytes();
            }
        } catch (CertificateEncodingException e) {
            throw new DeviceAuthenticatorException(e);
        }
    }

    /**
     * Encrypts data with the storage encryption key using AES-GCM and prepends the IV.
     */
    public byte[] dataEncrypt(final byte[] data) throws DeviceAuthenticatorException {

        try {
            SecretKey dataSecretKey = keyManager.retrieveStorageEncryptionKey();
            AlgorithmParameterSpec algorithmParameterSpec = keyManager.getAlgorithmParameterSpec();
            this.cipherDataEncrypt.init(Cipher.ENCRYPT_MODE, dataSecretKey, algorithmParameterSpec,
                    SP800SecureRandomHelper.createNewSecureRandom());
            // The IV chosen by the cipher is prepended to the ciphertext and GCM tag. dataDecrypt
            // reads exactly 12 bytes of IV, so the parameter spec must yield a 12-byte IV.
            byte[] IVwrappedData = Bytes.concat(cipherDataEncrypt.getIV(), cipherDataEncrypt.doFinal(data));
            return IVwrappedData;
        } catch (IllegalBlockSizeException | BadPaddingException | InvalidKeyException | InvalidAlgorithmParameterException e) {
            throw new DeviceAuthenticatorException(e);
        }
    }

    /**
     * Decrypts data with the AuthTag attached from the data persistently with
     * the symmetric DataSecret Key.
     */
    public byte[] dataDecrypt(final byte[] AESEncryptedData) throws DeviceAuthenticatorException {
        // Input of 12 bytes or fewer, including an IV with no tag, is rejected as corrupted data.
        if (AESEncryptedData.length > 12) {
            try {

                SecretKey dataSecretKey = keyManager.retrieveStorageEncryptionKey();
                byte[] IVData = Arrays.copyOf(AESEncryptedData, 12);

                AlgorithmParameterSpec algorithmParameterSpec = keyManager.getAlgorithmParameterSpec(IVData);

                this.cipherDataDecrypt.init(Cipher.DECRYPT_MODE, dataSecretKey, algorithmParameterSpec);
                // If the data or the tag has been altered, doFinal throws AEADBadTagException, a
                // BadPaddingException, which is rethrown wrapped.
                return cipherDataDecrypt.doFinal(AESEncryptedData, 12, AESEncryptedData.length - 12);
            } catch (IllegalBlockSizeException | BadPaddingException | InvalidKeyException | InvalidAlgorithmParameterException e) {
                throw new DeviceAuthenticatorException(e);
            }
        } else {
            throw new DeviceAuthenticatorException("corrupted data stored");
        }
    }

    /**
     * Writes the keyStore into internal memory
     */
    public void save() throws DeviceAuthenticatorException {
        this.keyManager.save();
    }

    public PublicKey getServerPublicKey() {
        return serverPublicKey;
    }

    public String getProviderVerify() {
        return providerVerify;
    }
}
