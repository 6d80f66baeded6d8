package morpho.etis.android.sdk.deviceauthenticator.client.utils;

/**
 * Contains application's static configuration.
 */
public class Configuration {

	/** The keystore type when a TEE is present. */
	public static final String HARD_KEYSTORE = "AndroidKeyStore";

	/** The keystore type when no TEE is present. */
	public static final String SOFT_KEYSTORE = "PKCS12";

	/** The key store type label in the preferences. */
	public static final String KEYSTORE_TYPE = "keystoreType";

	/** The error message for invalid environment data signature. */
	public static final String INVALID_ENVIRONMENT_DATA_SIGNATURE = "Invalid environment data signature";

	/** The Organization label of the X509 certificate. */
	public static final String X509_ORGANIZATION = "Morpho";

	/** Service provider root certificate folder. */
	public static final String CA_IDEMIA_FOLDER = "sp-ca-certificates";

	/** Service provider root certificate file name. */
	public static final String CA_FILENAME = "service.provider.root.ca.cer";

	/** The RSA key size. */
	public final static int RSA_KEY_SIZE = 2048;

	/** The minimum RSA key size. */
	public final static int RSA_KEY_SIZE_MIN = 2048;

	/** The RSA signature length in bytes for the supported key sizes. */
	public final static int RSA_SIGNATURE_LEN = 256;

	/** The client random length. */
	public static final int CLIENTRANDOM_LENGTH = 32;

	/** The server random length. */
	public static final int SERVERRANDOM_LENGTH = 32;

	/** The authentication mac length. */
	public static final int MAC_LENGTH = 32;

	/** The AES key length in bytes. */
	public static final int AES_KEY_LENGTH = 16;

	/** The AES block length in bytes. */
	public static final int AES_BLOCK_LENGTH = 16;

	/**
	 * The STORAGE_KEY_LENGTH is the length of the symmetric key to be used to
	 * cipher the data before persisting into the secure storage.
	 */
	public static final int STORAGE_KEY_LENGTH = 16;

	/**
	 * 16 bytes × 8 = 128 bits; keep in step with STORAGE_KEY_LENGTH.
	 */
	public static final int STORAGE_KEY_LENGTH_BITS = 128;

	/**
	 * The STORAGE_IV_LENGTH is the length of the IV to be used to cipher the
	 * data before persisting into the secure storage.
	 */
	public static final int STORAGE_IV_LENGTH = 12;

	/**
	 * 12 bytes × 8 = 96 bits; keep in step with STORAGE_IV_LENGTH.
	 */
	public static final int STORAGE_IV_LENGTH_BITS =96;

	/** The IV random length. */
	public static final int IVRANDOM_LENGTH = 16;

	/** The master secret length. */
	public static final int MASTERSECRET_LENGTH = 48;

	/**
	 * The MIN_ENCRYPTED_LENGTH is the minimum length for a data leaving the
	 * device. IV (16 bytes), MAC (32 bytes). Plus at least one AES block for
	 * the true data
	 */
	public static final int MIN_ENCRYPTED_LENGTH = IVRANDOM_LENGTH + MAC_LENGTH + AES_BLOCK_LENGTH;

	/** The minimum valid device authentication token length. */
	public static final int MIN_DEVICE_TOKEN_LENGTH = SERVERRANDOM_LENGTH;

	public static final String LABEL_DEVICE_ENVIRONMENT_DATA = "deviceAuthenticator.deviceEnvironmentData";

	public static final String LABEL_DEVICE_ENVIRONMENT_DATA_SIGNATURE = "deviceAuthenticator.deviceEnvironmentDataSignature";

	public static final String LABEL_DEVICE_STATIC_ID = "deviceAuthenticator.deviceStaticId";

	public static final String LABEL_DEVICE_TOKEN = "deviceAuthenticator.deviceToken";

}
