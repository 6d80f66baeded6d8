package morpho.ccmid.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

import morpho.ccmid.api.network.BaseCrypto;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.cms.GCMParameters;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.RSAESOAEPparams;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cms.CMSAlgorithm;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSEnvelopedDataGenerator;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.jcajce.JceCMSContentEncryptorBuilder;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientInfoGenerator;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder;
import org.bouncycastle.operator.OutputEncryptor;

/**
 * Commons Cryptographic Methods
 *
 */
public final class CryptoUtils {

    /**
     * Default nonce Length
     */
    public static final int NONCE_LENGTH = 16;

    /**
     * Default Salt Length
     */
    public static final int SALT_LENGTH = 64;

    /**
     * Default message authentication code (MACs) Algorithm
     */
    public static final String MAC_ALGORITHM = "HmacSHA256";

    /**
     * Default hashing algorithm SHA-2 256 bits
     */
    public static final String SHA256 = "SHA256";

    /**
     * Default symmetric algorithm AES
     */
    public static final String SYMETRIC_ALGORITHM = "AES";

    /**
     * Default asymmetric algorithm RSA
     */
    public static final String RSA = "RSA";

    /**
     * Default signature algorithm SHA-2 256 RSA
     */
    public static final String SHA256_WITH_RSA = "SHA256withRSA";

    /**
     * GCM cipher mode
     */
    public static final String GCM = "GCM";

    /**
     * Default AES Key Size
     */
    public static final int KEY_SIZE = 256;

    /**
     * Default Initialize Vector Size
     */
    public static final int IV_SIZE = 12;

    /**
     * Secure Random Number Generator Algorithm SHA1 PRNG
     */
    public static final String RANDOM_BYTES_GENERATOR_ALGOROTHM = "SHA1PRNG";

    /**
     * Default Provider Name
     */
    public static final String PROVIDER = "BC";

    /**
     * For RSA PKCS1 v2.1
     */
    private static boolean propertyRead = false;
    private static boolean pkcs1_v2_1_enabled = false;
    private static AlgorithmIdentifier algDigest = null;
    private static AlgorithmIdentifier algEncryptAsymRSA = null;
    private static AlgorithmIdentifier algEncryptAsymRSAOAEP = null;

    /**
     * Default Constructor
     */
    private CryptoUtils() {
    }

    /**
     * Generate Salt
     *
     * @param random the SecureRandom (see {@link #RANDOM_BYTES_GENERATOR_ALGOROTHM}).
     * @return the salt
     */
    public static byte[] generateSalt(SecureRandom random) {
        byte[] salt = new byte[SALT_LENGTH];
        random.nextBytes(salt);
        return salt;
    }

    /**
     * Compute the hash
     *
     * @param bytes         the source
     * @param digestAlgoRia a valid digest algorithm (see {@link #SHA256})
     * @return the digested value
     * @throws NoSuchAlgorithmException if the digest algorithm does not exist
     */
    public static byte[] computeHash(byte[] bytes, String digestAlgoRia) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance(digestAlgoRia);
        md.update(bytes);

        return md.digest();
    }

    public static MessageDigest getMessageDigest() {
        try {
            return MessageDigest.getInstance(SHA256);
        } catch (NoSuchAlgorithmException e) {
            throw new SecurityException("Unable to instanciate Message Digest", e);
        }
    }

    /**
     * Compute a SHA-256 hash.
     *
     * @param message the binary message.
     * @return the hash of the message or <tt>null</tt> if input message is null.
     */
    public static byte[] computeSHA256Hash(byte[] message) {

        byte[] result = null;

        if (null != message) {
            MessageDigest messageDigest = getMessageDigest();
            messageDigest.update(message, 0, message.length);
            result = messageDigest.digest();
        }

        return result;
    }

    /**
     * Compute the Hash MAC
     *
     * @param macKey the mac key
     * @param bytes  the source
     * @param aes    true if the MAC key must first be derived from macKey
     * @return the MAC value
     * @throws NoSuchAlgorithmException if the MAC algorithm does not exist
     * @throws InvalidKeyException      if the key is not valid
     */
    public static byte[] computeHMAC(byte[] macKey, byte[] bytes, boolean aes) throws NoSuchAlgorithmException, InvalidKeyException {

        Mac mac = Mac.getInstance(MAC_ALGORITHM);
        if (aes) {
            byte[] finalKey = BaseCrypto.generateKeys(macKey).getKmac();
            mac.init(new SecretKeySpec(finalKey, SYMETRIC_ALGORITHM));
        } else {
            mac.init(new SecretKeySpec(macKey, SYMETRIC_ALGORITHM));
        }

        mac.update(bytes);

        return mac.doFinal();
    }

    /**
     * Compute the KDF
     *
     * @param salt          the salt
     * @param sharedSecrets the shared secret
     * @return the KDF value
     * @throws NoSuchAlgorithmException if a NoSuchAlgorithmException occurs
     */
    public static byte[] computeKDF(byte[] salt, byte[] sharedSecrets) throws NoSuchAlgorithmException {

        MessageDigest md = getMessageDigest();
        md.update(salt);
        md.update(sharedSecrets);

        return md.digest();
    }

    /**
     * Perform the AES Cipher
     *
     * @param mode the mode
     * @param symetricKey the aes key
     * @param payload the payload
     * @return the AES ciphered
     * @throws GeneralSecurityException Any Security Exception
     */
    public static byte[] cipher(
        int mode,
        byte[] symetricKey,
        byte[] payload) throws GeneralSecurityException {
        return cipher(mode, symetricKey, payload, SYMETRIC_ALGORITHM, null);
    }

    /**
     * Perform the AES Cipher
     *
     * @param mode the mode
     * @param symetricKey the aes key
     * @param payload the payload
     * @param algorithm the algorithm required
     * @param gcmSpec   (GCM) or null (CBC)
     * @return the AES ciphered
     * @throws GeneralSecurityException Any Security Exception
     */
    public static byte[] cipher(
        int mode,
        byte[] symetricKey,
        byte[] payload,
        String algorithm,
        AlgorithmParameterSpec gcmSpec) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(algorithm);
        SecretKeySpec secretKeySpec = new SecretKeySpec(symetricKey, algorithm.split("/")[0]);
        if (gcmSpec != null) {
            cipher.init(mode, secretKeySpec, gcmSpec);
        } else {
            cipher.init(mode, secretKeySpec);
        }
        return cipher.doFinal(payload);
    }


    /**
     * Generate a RSA Key
     *
     * @param keyLength the key length
     * @return the generated KeyPair
     * @throws NoSuchAlgorithmException if a NoSuchAlgorithmException occurs
     */
    public static KeyPair generateKey(int keyLength) throws NoSuchAlgorithmException {

        KeyPairGenerator keyGen = KeyPairGenerator.getInstance(RSA);
        keyGen.initialize(keyLength);
        return keyGen.genKeyPair();
    }

    /**
     * Generate the signed hash
     *
     * @param payload the payload
     * @param privateKey the privateKey
     * @return the signed hash
     * @throws NoSuchAlgorithmException if a NoSuchAlgorithmException occurs
     * @throws InvalidKeyException      if a InvalidKeyException occurs
     * @throws SignatureException       if a SignatureException occurs
     */
    public static byte[] signedHash(
        byte[] payload,
        PrivateKey privateKey) throws NoSuchAlgorithmException, InvalidKeyException, SignatureException {

        Signature sig = Signature.getInstance(SHA256_WITH_RSA);
        sig.initSign(privateKey);
        sig.update(payload);

        return sig.sign();
    }

    private static synchronized void readPkcs1_v2_1_enabledProperty() {
        try {
            String cloudcardHome = System.getProperty("cloudcard.home");
            if (cloudcardHome.endsWith("catalina")) {
                cloudcardHome = cloudcardHome.substring(0, cloudcardHome.length() - 9);
            }
            FileInputStream fis = new FileInputStream(cloudcardHome + "/conf/default.properties");
            Properties prop = new Properties();
            prop.load(fis);
            String valStr = prop.getProperty("cloudcard.pkcs1_v2_1.enabled");
            pkcs1_v2_1_enabled = Boolean.parseBoolean(valStr);
            propertyRead = true;
        } catch (Exception e) {
            propertyRead = true;
            pkcs1_v2_1_enabled = false;
        }
    }


    public static synchronized void getAlgorithms() {

        Security.addProvider(new BouncyCastleProvider());

        algDigest = new DefaultDigestAlgorithmIdentifierFinder().find(SHA256);

        AlgorithmIdentifier algMGF1AlgId = new AlgorithmIdentifier(PKCSObjectIdentifiers.id_mgf1, algDigest);

        AlgorithmIdentifier algPSpecAlgId = new AlgorithmIdentifier(PKCSObjectIdentifiers.id_pSpecified, new DEROctetString(PSource.PSpecified.DEFAULT.getValue()));

        algEncryptAsymRSA = algEncryptAsymRSAOAEP = new AlgorithmIdentifier(PKCSObjectIdentifiers.id_RSAES_OAEP,
            new RSAESOAEPparams(algDigest, algMGF1AlgId, algPSpecAlgId));
    }


    /**
     * Retrieves an encryptor object that uses AES/CBC/PKCS7Padding for payloads, and RSA/ECB/PKCS1Padding for session keys.
     *
     * @param payload the payload
     * @param publicKeyBytes the PublicKey
     * @return the CMSEnvelopedData
     * @throws CMSException             if CMS message generation fails.
     * @throws IOException              if a RecipientInfo generator cannot be built.
     * @throws NoSuchAlgorithmException if the digest algorithm was not found on this system.
     * @throws InvalidKeySpecException  if the specified key spec is inappropriate for the key factory to produce a public key.
     */
    public static CMSEnvelopedData buildCMSEnvelopedDataCBC(
        byte[] payload,
        byte[] publicKeyBytes) throws CMSException, IOException, NoSuchAlgorithmException, InvalidKeySpecException {

        CMSProcessableByteArray msg = new CMSProcessableByteArray(payload);
        CMSEnvelopedDataGenerator envGen = new CMSEnvelopedDataGenerator();

        MessageDigest digest = MessageDigest.getInstance(SHA256);

        X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(publicKeyBytes);

        KeyFactory keyFactory = KeyFactory.getInstance(RSA);
        PublicKey receiverPublicKey = keyFactory.generatePublic(publicKeySpec);
        SubjectPublicKeyInfo subjectPublicKeyInfo = new SubjectPublicKeyInfo(ASN1Sequence.getInstance(publicKeyBytes));
        byte[] encodedBytes = subjectPublicKeyInfo.getPublicKey().getEncoded("DER");
        byte[] publicKeyDigest = digest.digest(encodedBytes);

        JceKeyTransRecipientInfoGenerator keyTrans = new JceKeyTransRecipientInfoGenerator(publicKeyDigest, receiverPublicKey);
        envGen.addRecipientInfoGenerator(keyTrans);

        OutputEncryptor encryptor = new JceCMSContentEncryptorBuilder(CMSAlgorithm.AES256_CBC, KEY_SIZE).build();

        return envGen.generate(msg, encryptor);
    }

    /**
     * Builds an AES-256/GCM content encryptor builder with a random IV
     *
     * @return JceCMSContentEncryptorBuilder
     * @throws CMSException
     * @throws IOException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws NoSuchProviderException
     */
    public static JceCMSContentEncryptorBuilder getJceCMSContentEncryptorGCMBuilder() throws CMSException, IOException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchProviderException {

        //generate random ivKey
        byte[] ivKey = new byte[IV_SIZE];
        new SecureRandom().nextBytes(ivKey);
        GCMParameters gcmParameters = new GCMParameters(ivKey, 16);
        byte[] encodedParams = gcmParameters.getEncoded();
        AlgorithmParameters params = AlgorithmParameters.getInstance(GCM, PROVIDER);
        params.init(encodedParams);
        return new JceCMSContentEncryptorBuilder(CMSAlgorithm.AES256_GCM, KEY_SIZE).setProvider("BC").setAlgorithmParameters(params);
    }

    /**
     * Retrieves an encryptor object that uses AES/GCM/NoPadding for payloads, and RSA OAEP for session keys.
     *
     * @param payload        the payload
     * @param publicKeyBytes the PublicKey
     * @return the CMSEnvelopedData
     * @throws CMSException             if CMS message generation fails.
     * @throws IOException              if a RecipientInfo generator cannot be built.
     * @throws NoSuchAlgorithmException if the digest algorithm was not found on this system.
     * @throws InvalidKeySpecException  if the specified key spec is inappropriate for the key factory to produce a public key.
     */
    public static CMSEnvelopedData buildCMSEnvelopedDataGCM(
        byte[] payload,
        byte[] publicKeyBytes) throws CMSException, IOException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchProviderException {

        CMSProcessableByteArray msg = new CMSProcessableByteArray(payload);
        CMSEnvelopedDataGenerator envGen = new CMSEnvelopedDataGenerator();

        MessageDigest digest = MessageDigest.getInstance(SHA256);

        X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(publicKeyBytes);

        KeyFactory keyFactory = KeyFactory.getInstance(RSA);
        PublicKey receiverPublicKey = keyFactory.generatePublic(publicKeySpec);
        SubjectPublicKeyInfo spkInfo = new SubjectPublicKeyInfo(ASN1Sequence.getInstance(publicKeyBytes));
        byte[] encodedBytes = spkInfo.getPublicKey().getEncoded("DER");
        byte[] publicKeyDigest = digest.digest(encodedBytes);


        JceKeyTransRecipientInfoGenerator keyTrans = new JceKeyTransRecipientInfoGenerator(publicKeyDigest, algEncryptAsymRSA, receiverPublicKey);

        envGen.addRecipientInfoGenerator(keyTrans);

        OutputEncryptor encryptor = getJceCMSContentEncryptorGCMBuilder().build();

        return envGen.generate(msg, encryptor);
    }


    /**
     * Retrieves an encryptor object that uses  <p>
     * - for CBC : AES/CBC/PKCS7Padding for payloads, and RSA/ECB/PKCS1Padding for session keys. <p>
     * - for GCM : AES/GCM/NoPadding for payloads, and RSA/ECB/PKCS1_OAEP_PADDING for session keys. <p>
     * The encryption scheme used depend on the value of the property <b>cloudcard.pkcs1_v2_1.enabled</b> in /conf/default.properties<br>
     *
     * @param payload        the payload
     * @param publicKeyBytes the RSA public key (X.509 format)
     * @return the CMSEnvelopedData
     * @throws CMSException             if CMS message generation fails.
     * @throws IOException              if a RecipientInfo generator cannot be built.
     * @throws NoSuchAlgorithmException if the digest algorithm was not found on this system.
     * @throws InvalidKeySpecException  if the specified key spec is inappropriate for the key factory to produce a public key.
     */
    public static CMSEnvelopedData buildCMSEnvelopedData(
        byte[] payload,
        byte[] publicKeyBytes) throws CMSException, IOException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchProviderException {

        if (!propertyRead) {
            readPkcs1_v2_1_enabledProperty();
        }

        CMSEnvelopedData cmsEnvData;

        // select GCM or CBC resolver based on the configuration
        if (pkcs1_v2_1_enabled) {
            if (algEncryptAsymRSA == null) { //the algorithm variable are set all together
                getAlgorithms();
            }
            cmsEnvData = buildCMSEnvelopedDataGCM(payload, publicKeyBytes);
        } else {
            cmsEnvData = buildCMSEnvelopedDataCBC(payload, publicKeyBytes);
        }
        return cmsEnvData;
    }

    public static boolean isPkcs1_v2_1_Enabled() {
        if (!propertyRead) {
            readPkcs1_v2_1_enabledProperty();
        }

        return pkcs1_v2_1_enabled;
    }
}
