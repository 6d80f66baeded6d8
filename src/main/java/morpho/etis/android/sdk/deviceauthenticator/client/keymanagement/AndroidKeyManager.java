/*
 * Backs the base key manager with the Android Keystore. The device RSA key pair and an AES-GCM
 * storage key are generated inside the keystore under prefix-derived aliases, and the server
 * certificate is stored there as a trusted entry. Adding the encryption-key alias to the alias
 * list makes loadKeys also demand a secret key. init has to run first because it loads the
 * keystore. save is empty, since each keystore write takes effect when it is made.
 */
package morpho.etis.android.sdk.deviceauthenticator.client.keymanagement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.List;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;

@SuppressLint("NewApi")
public final class AndroidKeyManager extends BaseKeyManager {

  public final String encryptionKeyAlias;

  public AndroidKeyManager(Context ctx, String prefix)
      throws DeviceAuthenticatorException, KeyStoreException {
    super(ctx, prefix, KeyStore.getInstance("AndroidKeyStore"));

    // For prefix "p", the aliases are "pdevice", "pserver" and "penc".
    this.encryptionKeyAlias = prefix + "enc";

    keystoreAliases.add(encryptionKeyAlias);
  }

  @Override
  public void init(boolean reset) throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException {
    // The Android Keystore must be loaded before any entry is queried or changed. With reset, all
    // three aliases are deleted, including the server certificate.
    ks.load(null);
    if (reset) {
      // remove also server root certificate
      for (String alias : keystoreAliases) {
        if (ks.containsAlias(alias)) {
          ks.deleteEntry(alias);
        }
      }
    }
  }

  @Override
  public void loadKeys(List<String> keyEntriesNames) throws NoSuchAlgorithmException, UnrecoverableEntryException,
      KeyStoreException, InvalidKeyException {
    super.loadKeys(keyEntriesNames);
    // The base check covers the device keys and server certificate; this adds the AES storage key
    // as mandatory.
    if (encryptionKey == null) {
      throw new UnrecoverableEntryException("missing mandatory keystore element");
    }
  }

  @Override
  public void generateDeviceKeys() throws DeviceAuthenticatorException {
    // The keystore provider stores each generated key under its alias, so only the in-memory
    // fields are set here.
    KeyPair keyPair = generateRsaKeyPair(deviceKeysAlias);

    devicePrivateKey = keyPair.getPrivate();
    devicePublicKey = keyPair.getPublic();

    encryptionKey = generateEncryptionKey(encryptionKeyAlias);
  }

  public static KeyPair generateRsaKeyPair(String keyAlias) throws DeviceAuthenticatorException {
    // The RSA key is for signing only: 2048 bits, public exponent 65537 (F4), SHA-1/256/512
    // digests, and PKCS#1 or PSS padding.
    KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_SIGN)
        .setDigests(KeyProperties.DIGEST_SHA1, KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
        .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1, KeyProperties.SIGNATURE_PADDING_RSA_PSS)
        .setAlgorithmParameterSpec(new RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4))
        .setRandomizedEncryptionRequired(true)
        .build();
    try {
      KeyPairGenerator kpGen = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
      kpGen.initialize(spec);
      return kpGen.generateKeyPair();
    } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
      throw new DeviceAuthenticatorException(e);
    }
  }

  public static SecretKey generateEncryptionKey(String keyAlias) throws DeviceAuthenticatorException {
    // AES key of 128 bits, GCM mode, no padding. Because randomized encryption is required, the
    // keystore chooses the IV when encrypting.
    KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(keyAlias,
        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
        .setKeySize(128)
        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
        .setRandomizedEncryptionRequired(true)
        .build();
    try {
      KeyGenerator keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
      keyGen.init(spec);
      return keyGen.generateKey();
    } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
      throw new DeviceAuthenticatorException(e);
    }
  }

  @Override
  public void storeServerCertificate(Certificate cert) throws DeviceAuthenticatorException {
    try {
      // Only the keystore is written here; checkAndStoreServerCertificate sets the cached field
      // after this returns.
      ks.setCertificateEntry(serverCertificateAlias, cert);
    } catch (KeyStoreException e) {
      throw new DeviceAuthenticatorException(e);
    }
  }

  @Override
  public void save() throws DeviceAuthenticatorException {}

  @Override
  public AlgorithmParameterSpec getAlgorithmParameterSpec(byte[] params) {
    // Uses a 128-bit GCM tag, with params taken as the IV.
    return new GCMParameterSpec(128, params);
  }

  @Override
  public AlgorithmParameterSpec getAlgorithmParameterSpec() {
    // Null supplies no parameters, leaving the keystore to pick a random IV as its key spec
    // requires.
    return null;
  }

}
