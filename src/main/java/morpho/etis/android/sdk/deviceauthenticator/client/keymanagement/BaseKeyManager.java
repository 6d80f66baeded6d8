/*
 * Holds the device key pair, the storage key and the server certificate, loaded from a KeyStore,
 * and checks server certificates against root CA certificates bundled in the app's assets. The
 * first construction loads the root CAs into a static list shared by all instances, after
 * verifying that each is self-signed. The retrieve getters call loadKeys on demand, which reads
 * every alias at once and fills fields by entry type. A server certificate must carry an RSA key
 * of at least 2048 bits and be signed by one of the roots. This is checked when it is stored and
 * again each time it is retrieved.
 */
package morpho.etis.android.sdk.deviceauthenticator.client.keymanagement;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.common.base.Throwables;
import com.google.common.io.ByteStreams;
import com.google.common.io.Closeables;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.SecretKey;

import morpho.etis.android.sdk.deviceauthenticator.client.utils.Utils;
import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;

public abstract class BaseKeyManager {

  public final Context ctx;

  public final KeyStore ks;

  public final String deviceKeysAlias;
  public final String serverCertificateAlias;

  public final ArrayList<String> keystoreAliases;

  public PrivateKey devicePrivateKey;
  public PublicKey devicePublicKey;
  public SecretKey encryptionKey;

  public Certificate serverCertificate;
  
  /**
   * Shared across instances and filled once per process; empty means the roots are not loaded yet.
   */
  public static List<Certificate> caCerts = new ArrayList<>();

  public BaseKeyManager(Context ctx, String prefix, KeyStore keyStore) throws DeviceAuthenticatorException {
    // The lock-free check avoids synchronizing on every construction; checkCaCertificate checks
    // again under its lock.
    if (caCerts.isEmpty()) {
      checkCaCertificate(ctx);
    }
    this.ctx = ctx;
    this.ks = keyStore;

    this.serverCertificateAlias = prefix + "server";
    this.deviceKeysAlias = prefix + "device";
    this.keystoreAliases = new ArrayList<>();
    keystoreAliases.add(deviceKeysAlias);
    keystoreAliases.add(serverCertificateAlias);

  }

  public abstract void init(boolean reset)
      throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException;

  public SecretKey retrieveStorageEncryptionKey() throws DeviceAuthenticatorException {
    // One loadKeys call fills every field at once, so the first getter to run loads them all.
    if (encryptionKey == null) {
      loadKeys();
    }

    return encryptionKey;
  }

  public PublicKey retrieveDevicePublicKey() throws DeviceAuthenticatorException {
    if (devicePublicKey == null) {
      loadKeys();
    }

    return devicePublicKey;
  }

  public PrivateKey retrieveDevicePrivateKey() throws DeviceAuthenticatorException {
    if (devicePrivateKey == null) {
      loadKeys();
    }

    return devicePrivateKey;
  }

  public PublicKey retrieveServerPublicKey() throws DeviceAuthenticatorException {
    // Goes through retrieveServerCertificate, so the key comes from a certificate that passed the
    // root CA check.
    return retrieveServerCertificate().getPublicKey();
  }
  
  public Certificate retrieveServerCertificate() throws DeviceAuthenticatorException {
    if (serverCertificate == null) {
      // no certificate loaded into memory -> load from keystore
      loadKeys();
    }
    // The certificate is checked against the bundled root CAs each time it is handed out, since
    // any getter's load fills it and a failed check leaves it in memory.
    checkServerCertificate(serverCertificate);

    return serverCertificate;
  }

  public abstract void generateDeviceKeys() throws DeviceAuthenticatorException;

  public abstract void storeServerCertificate(Certificate serverCertificate) throws DeviceAuthenticatorException;

  public abstract void save() throws DeviceAuthenticatorException;

  public void checkAndStoreServerCertificate(byte[] cert) throws DeviceAuthenticatorException {
    // Order matters: parse, verify, store in the keystore, then cache. The field is set only if
    // both the check and the store succeed.
    X509Certificate certificate = Utils.extractCertificate(cert);
    checkServerCertificate(certificate);
    storeServerCertificate(certificate);
    serverCertificate = certificate;
  }

  public abstract AlgorithmParameterSpec getAlgorithmParameterSpec(byte[] algoParams);

  public abstract AlgorithmParameterSpec getAlgorithmParameterSpec();

  public final void loadKeys() throws DeviceAuthenticatorException {
    try {
      loadKeys(keystoreAliases);
    } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableEntryException | InvalidKeyException e) {
      throw new DeviceAuthenticatorException(e);
    }
  }

  public void loadKeys(List<String> keyEntriesNames) throws NoSuchAlgorithmException, UnrecoverableEntryException,
      KeyStoreException, InvalidKeyException {
    // Every alias in the list must exist; the first missing one aborts the whole load.
    for (String alias : keyEntriesNames) {
      if (ks.containsAlias(alias)) {
        // No protection parameter is passed when reading the entry.
        KeyStore.Entry ksEntry = ks.getEntry(alias, null);

        // The field filled depends on the entry's type, not on which alias it came from.
        if (ksEntry instanceof KeyStore.TrustedCertificateEntry) {
          serverCertificate = ((KeyStore.TrustedCertificateEntry) ksEntry).getTrustedCertificate();
        } else if (ksEntry instanceof KeyStore.PrivateKeyEntry) {
          KeyStore.PrivateKeyEntry deviceKeysEntry = (KeyStore.PrivateKeyEntry) ksEntry;

          devicePublicKey = deviceKeysEntry.getCertificate().getPublicKey();
          devicePrivateKey = deviceKeysEntry.getPrivateKey();
        } else if (ksEntry instanceof KeyStore.SecretKeyEntry) {
          encryptionKey = ((KeyStore.SecretKeyEntry) ksEntry).getSecretKey();
        }
      } else {
        throw new UnrecoverableEntryException("device authenticator content missing, corrupted data ? alias: "
            + alias);
      }
    }

    // Only these three fields are required here; a subclass adds further requirements by
    // overriding this method.
    if (devicePublicKey == null || devicePrivateKey == null || serverCertificate == null) {
      throw new UnrecoverableEntryException("missing mandatory keystore element");
    }
  }

  public static synchronized void checkCaCertificate(Context ctx) throws DeviceAuthenticatorException {
    // Checked again under the class lock, so concurrent first constructions load the roots only
    // once.
    if (caCerts.isEmpty()) {

      List<DeviceAuthenticatorException> failures = new ArrayList<>();
      InputStream is = null;
      try {
        List<String> caCertFiles = new ArrayList<>();
        for (String fileName : listCertsInAssets(ctx)) {
          caCertFiles.add(fileName);
        }

        if (caCertFiles.isEmpty()) {
          throw new DeviceAuthenticatorException("Could not find any root certificate file in assets");
        }

        for (String certFile : caCertFiles) {
          try {
            is = ctx.getAssets().open(certFile, AssetManager.ACCESS_BUFFER);

            byte[] bytes = ByteStreams.toByteArray(is);
            X509Certificate cert = Utils.extractCertificate(bytes);

            // Each root is passed as its own CA, so verify checks its self-signature and the date
            // check is skipped.
            checkCertificate(cert, cert, "Service Provider root CA certificate");

            caCerts.add(cert);
          } catch (DeviceAuthenticatorException e) {
            // A bad file is recorded and skipped. Loading succeeds if any one root is valid.
            failures.add(e);
          }
        }

        if (caCerts.isEmpty()) {
          throw new DeviceAuthenticatorException("Could not find any valid root certificate: " + failures);
        }
      } catch (IOException e) {
        throw new DeviceAuthenticatorException(e);
      } finally {
        Closeables.closeQuietly(is);
      }
    }
  }
  
  public static String getFileExt(String fileName){
    // Returns the text after the last dot, so "a.b.cer" gives "cer". A name with no dot is
    // returned whole, because -1 + 1 is 0.
    return fileName.substring((fileName.lastIndexOf(".") + 1), fileName.length());
  }
  
    public static List<String> listCertsInAssets(Context ctx) throws IOException{
	List<String> certs = new ArrayList<>();
	
	// Only two kinds of asset qualify: a root-level file named service.provider.root.ca.cer (any
	// case), and every entry in a directory named sp-ca-certificates (any case). Entries in that
	// directory are opened through the lowercase "sp-ca-certificates/" path.
	for (String assetName : ctx.getAssets().list("")) {
	  if(assetName.equalsIgnoreCase("service.provider.root.ca.cer")){
	    certs.add(assetName);
	  }
	  else if (assetName.equalsIgnoreCase("sp-ca-certificates")){
	    for (String certFile : ctx.getAssets().list(assetName)) {
		certFile = "sp-ca-certificates/" + certFile;
		certs.add(certFile);
	     }
	  }
	}
	
	return certs;
    }

  public static void checkServerCertificate(Certificate serverCert) throws DeviceAuthenticatorException {
    List<DeviceAuthenticatorException> failures = new ArrayList<>();
    // The first root that validates the certificate ends the loop. If none does, all the failures
    // are reported together, and an empty root list always throws.
    for (int i = 0; i <= caCerts.size() - 1; i++) {
      try {
        checkCertificate(serverCert, caCerts.get(i), "Server certificate");
        return;
      } catch (DeviceAuthenticatorException e) {
        failures.add(e);
      }
    }

    throw new DeviceAuthenticatorException("no valid certificate found : " + failures);
  }

  public static void checkCertificate(Certificate cert, Certificate caCert, String alias)
      throws DeviceAuthenticatorException {

    if (!(cert instanceof X509Certificate)) {
      throw new DeviceAuthenticatorException(alias + " unsupported format");
    }

    PublicKey publicKey = cert.getPublicKey();
    if (!(publicKey instanceof RSAPublicKey)) {
      throw new DeviceAuthenticatorException(alias + " key algorithm not supported");
    }

    RSAPublicKey rsaPublicKey = (RSAPublicKey) publicKey;
    // The bit length is rounded up to whole bytes. A 2047-bit modulus gives 256 bytes, 2048 bits,
    // and passes; a 2040-bit modulus gives 255 bytes, 2040 bits, and fails.
    int keyLength = ((rsaPublicKey.getModulus().bitLength() + 7) / 8) * 8;
    if (keyLength < 2048) {
      throw new DeviceAuthenticatorException(alias + " public key size too small");
    }

    try {
      cert.verify(caCert.getPublicKey());
      // A certificate signed by a root CA must also be within its validity dates; the self-signed
      // root CAs are trusted as bundled.
      if (cert != caCert) {
        ((X509Certificate) cert).checkValidity();
      }
    } catch (Exception e) {
      // RuntimeExceptions and Errors are rethrown unchanged. Checked signature and validity
      // exceptions are wrapped with the alias as context.
      Throwables.propagateIfPossible(e);
      throw new DeviceAuthenticatorException(alias + " verification error", e);
    }
  }
}
