/*
 * Keeps a device RSA key pair, a server certificate and an AES key for one label, using an
 * in-memory PKCS12 keystore plus a separate file holding the AES key wrapped with the device
 * public key. init either deletes both files and starts an empty keystore, or reads both files
 * back. loadKeys then sets up the two RSA ciphers and unwraps the AES key from the bytes init
 * read, so init must run first. generateDeviceKeys instead creates a new key pair, a self-signed
 * certificate and a new wrapped AES key. The wrapped key is written to disk at once, but the
 * keystore reaches disk only when save is called.
 */
package morpho.etis.android.sdk.deviceauthenticator.client.keymanagement;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.provider.Settings;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import morpho.etis.android.sdk.deviceauthenticator.client.utils.FileManager;
import morpho.etis.android.sdk.deviceauthenticator.client.utils.SP800SecureRandomHelper;
import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;

import org.spongycastle.asn1.x500.X500Name;
import org.spongycastle.cert.X509CertificateHolder;
import org.spongycastle.cert.X509v3CertificateBuilder;
import org.spongycastle.cert.jcajce.JcaX509CertificateConverter;
import org.spongycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.spongycastle.operator.OperatorCreationException;
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder;

/**
 * {@code CompatKeyManager} persists and retrieves the device keys in a
 * software PKCS12 keystore. All keys are generated in software.
 * <p>
 * The files are used as follows:
 * <ul>
 * <li>${label}.data: the PKCS12 keystore, protected by the android_id. It
 * holds the self-signed RSA2048 device key pair and the server certificate.
 * <li>${label}.enc: the AES encryption key, wrapped with the device RSA public
 * key.
 * </ul>
 */
public final class CompatKeyManager extends BaseKeyManager {
	public final FileManager fileManager;
	public final String keystoreFileName;
	/**
	 * Read once in the constructor and used both to load and to store the keystore, so a different
	 * ANDROID_ID value makes a keystore written earlier fail to load in init(false).
	 */
	public final String keystorePassword;
	/**
	 * Two cipher instances let wrap mode and unwrap mode stay initialised at the same time,
	 * without re-initialising one cipher between calls.
	 */
	public final Cipher cipherWrap;
	public final Cipher cipherUnwrap;

	/** The file holding the wrapped encryption key. */
	public final String encryptionKeyFileName;
	/**
	 * Set only by init(false) and consumed by loadEncryptionKey; it stays null after init(true) or
	 * if init was never called.
	 */
	public byte[] wrappedKey;

	/**
	 * Constructor.
	 *
	 * @throws DeviceAuthenticatorException
	 */
	public CompatKeyManager(Context ctx, String label) throws DeviceAuthenticatorException, KeyStoreException {
		// The PKCS12 instance is handed to the superclass; a KeyStoreException from getInstance
		// propagates unwrapped, unlike the cipher failures below.
		super(ctx, label, KeyStore.getInstance("PKCS12"));

		this.fileManager = new FileManager(ctx);
		this.keystoreFileName = label + ".data";
		this.keystorePassword = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);

		this.encryptionKeyFileName = label + ".enc";

		try {
			this.cipherWrap = Cipher.getInstance("RSA/None/OAEPWithSHA1AndMGF1Padding");
			this.cipherUnwrap = Cipher.getInstance("RSA/None/OAEPWithSHA1AndMGF1Padding");
		} catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
			throw new DeviceAuthenticatorException(e);
		}
	}

	@Override
	public void init(boolean resetKeys) throws KeyStoreException, NoSuchAlgorithmException, CertificateException,
			IOException {
		// On reset the boolean results of deleteFile are ignored, and ks.load(null) creates an
		// empty keystore in memory.
		if (resetKeys) {
			fileManager.deleteFile(keystoreFileName);
			fileManager.deleteFile(encryptionKeyFileName);
			ks.load(null);
		} else {
			// readBinaryFile opens the file with openFileInput, which throws when the file does
			// not exist, so init(false) fails if save has never run; the same applies to the .enc
			// file.
			ks.load(new ByteArrayInputStream(fileManager.readBinaryFile(keystoreFileName)),
					keystorePassword.toCharArray());
			wrappedKey = fileManager.readBinaryFile(encryptionKeyFileName);
		}
	}

	@Override
	public void loadKeys(List<String> aliases) throws NoSuchAlgorithmException, UnrecoverableEntryException,
			KeyStoreException, InvalidKeyException {
		// The ciphers are initialised only after the superclass load, because they use the
		// devicePublicKey and devicePrivateKey fields it works with.
		super.loadKeys(aliases);

		cipherWrap.init(Cipher.WRAP_MODE, devicePublicKey);
		cipherUnwrap.init(Cipher.UNWRAP_MODE, devicePrivateKey);
		// Unwraps the bytes read by init(false); the unwrap cipher was initialised just above.
		encryptionKey = loadEncryptionKey();
	}

	@Override
	public void generateDeviceKeys() throws DeviceAuthenticatorException {
		final KeyPair userDeviceKeys = generateRsaKeyPair();
		final PublicKey pub = userDeviceKeys.getPublic();
		final PrivateKey priv = userDeviceKeys.getPrivate();
		final X509Certificate cert = createUserDeviceCert(deviceKeysAlias, pub, priv);
		// Adds the key pair to the keystore in memory only; save must follow to persist it.
		store(deviceKeysAlias, cert, priv);
		this.devicePublicKey = pub;
		this.devicePrivateKey = priv;
		try {
			this.cipherWrap.init(Cipher.WRAP_MODE, pub);
			this.cipherUnwrap.init(Cipher.UNWRAP_MODE, devicePrivateKey);
			// Must come after cipherWrap.init, because generateEncryptionKey wraps the new key
			// with that cipher.
			this.encryptionKey = generateEncryptionKey();
		} catch (IOException | InvalidKeyException | IllegalBlockSizeException e) {
			throw new DeviceAuthenticatorException(e);
		}
	}

	/**
	 * Stores a key pair and its certificate inside a key entry. If the private
	 * key is null, only the certificate is stored within a certificate entry.
	 *
	 * @throws DeviceAuthenticatorException
	 */
	public final void store(String alias, Certificate cert, PrivateKey key) throws DeviceAuthenticatorException {
		try {
			// A non-null key gives a key entry whose chain holds only the given certificate; a
			// null key gives a certificate-only entry, as storeServerCertificate uses.
			if (key != null) {
				ks.setKeyEntry(alias, key, null, new Certificate[] { cert });
			} else {
				ks.setCertificateEntry(alias, cert);
			}
		} catch (KeyStoreException e) {
			throw new DeviceAuthenticatorException(e);
		}
	}

	/*
	 * Key and certificate utilities
	 */

	public static KeyPair generateRsaKeyPair() throws DeviceAuthenticatorException {
		try {
			// 2048-bit modulus with public exponent F4, which is 65537.
			RSAKeyGenParameterSpec parameterSpec = new RSAKeyGenParameterSpec(2048,
					RSAKeyGenParameterSpec.F4);
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(parameterSpec);
			return generator.generateKeyPair();
		} catch (InvalidAlgorithmParameterException | NoSuchAlgorithmException e) {
			throw new DeviceAuthenticatorException(e);
		}
	}

	@Override
	public void storeServerCertificate(Certificate cert) throws DeviceAuthenticatorException {
		store(serverCertificateAlias, cert, null);
	}

	public final X509Certificate createUserDeviceCert(String label, PublicKey pub, PrivateKey priv)
			throws DeviceAuthenticatorException {
		// Basic DN, used as both subject and issuer
		String dn = String.format("CN=%s, O=%s", label, "Morpho");
		Calendar notBefore = Calendar.getInstance();
		Calendar notAfter = Calendar.getInstance();
		// Validity runs from the current time to the same moment 20 years later.
		notAfter.add(Calendar.YEAR, 20);

		// The builder is created under the English locale, then the original
		// locale is restored
		Locale originalLocale = Locale.getDefault();
		// setLocale changes both the JVM default locale and the app resources configuration; the
		// finally block restores the saved locale even if the builder constructor throws.
		setFakeEnglishLocale();
		X509v3CertificateBuilder v3CertGen = null;
		try {
			// Serial number is always 1 and the same name is used as subject and issuer.
			v3CertGen = new JcaX509v3CertificateBuilder(new X500Name(dn), BigInteger.ONE, notBefore.getTime(),
					notAfter.getTime(), new X500Name(dn), pub);
		} finally {
			setLocale(originalLocale);
		}

		// Generate self signed certificate.
		X509CertificateHolder holder;
		try {
			// Signing with the private key that matches pub makes the certificate self-signed;
			// signer and conversion failures are wrapped.
			holder = v3CertGen.build(new JcaContentSignerBuilder("SHA1withRSA").build(priv));
			return new JcaX509CertificateConverter().getCertificate(holder);
		} catch (OperatorCreationException | CertificateException e) {
			throw new DeviceAuthenticatorException(e);
		}
	}

	/*
	 * Encryption key management utilities
	 */

	/**
	 * Generates an AES secret key and stores it in the file system, wrapped
	 * with the user device key pair public key.
	 *
	 * @return the generated AES key
	 */
	public final SecretKey generateEncryptionKey() throws InvalidKeyException, IllegalBlockSizeException, IOException {
		// 16 random bytes give a 128-bit AES key.
		final byte[] random = createRandomKey();
		SecretKey secretKey = new SecretKeySpec(random, "AES");
		byte[] wrapKey = cipherWrap.wrap(secretKey);
		// Overwrites the .enc file immediately, independent of save, so the file can hold a newer
		// key than the last saved keystore expects.
		fileManager.updateFile(wrapKey, encryptionKeyFileName);
		return secretKey;
	}

	public final SecretKey loadEncryptionKey() throws InvalidKeyException, NoSuchAlgorithmException {
		// Throws InvalidKeyException if wrappedKey cannot be unwrapped with the current private
		// key.
		return (SecretKey) cipherUnwrap.unwrap(wrappedKey, "AES", Cipher.SECRET_KEY);
	}

	/**
	 *
	 * @return random data for key generation
	 */
	public static byte[] createRandomKey() {
		byte[] seed = new byte[16];
		SP800SecureRandomHelper.nextRandomBytes(seed);
		return seed;
	}

	@Override
	public AlgorithmParameterSpec getAlgorithmParameterSpec() {
		// A fresh random 12-byte IV is made on each call, for encryption; decryption must pass the
		// stored IV to the overload below.
		byte[] iv = new byte[12];
		SP800SecureRandomHelper.nextRandomBytes(iv);
		return new IvParameterSpec(iv);
	}

	@Override
	public AlgorithmParameterSpec getAlgorithmParameterSpec(byte[] iv) {
		return new IvParameterSpec(iv);
	}

	@Override
	public void save() throws DeviceAuthenticatorException {
		try {
			final ByteArrayOutputStream out = new ByteArrayOutputStream();
			// Serialises the whole in-memory keystore under the same password that init uses to
			// load it.
			ks.store(out, keystorePassword.toCharArray());
			fileManager.updateFile(out.toByteArray(), keystoreFileName);
		} catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException e) {
			throw new DeviceAuthenticatorException(e);
		}
	}

	public final void setFakeEnglishLocale() {
		setLocale(Locale.ENGLISH);
	}

	public final void setLocale(Locale locale) {
		Locale.setDefault(locale);
		Resources resources = ctx.getResources();
		Configuration conf = resources.getConfiguration();
		// Updating the resources configuration as well as the JVM default keeps the app resources
		// in line with the new locale.
		conf.locale = locale;
		resources.updateConfiguration(conf, resources.getDisplayMetrics());
	}
}
