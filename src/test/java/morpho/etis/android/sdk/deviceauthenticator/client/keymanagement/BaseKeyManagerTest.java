/*
 * Root CA certificates go into BaseKeyManager's static caCerts list, which is cleared after each
 * test. The first test enrols a CompatKeyManager and hands it server certificates signed by a
 * bundled root with different validity windows. The second uses StoredKeys, a BaseKeyManager whose
 * loadKeys hands out an in-memory device key pair and a stored certificate. That certificate is
 * signed by a root missing from caCerts, and the test checks that reading it fails in both read
 * orders.
 */
package morpho.etis.android.sdk.deviceauthenticator.client.keymanagement;

import static org.junit.Assert.assertThrows;

import android.content.Context;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.spongycastle.asn1.x500.X500Name;
import org.spongycastle.cert.jcajce.JcaX509CertificateConverter;
import org.spongycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder;

import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;

/** The server certificate is trusted only while a bundled root CA signed it and it is within its dates. */
@RunWith(RobolectricTestRunner.class)
public class BaseKeyManagerTest {

    /**
     * One day in milliseconds, used to place validity dates relative to the current time.
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * caCerts is static, so without this a root added by one test would still be in the list in
     * the next.
     */
    @After
    public void forgetRootCas() {
        BaseKeyManager.caCerts.clear();
    }

    @Test
    public void enrolmentRejectsAServerCertificateOutsideItsDates() throws Exception {
        KeyPair ca = CompatKeyManager.generateRsaKeyPair();
        // The root is valid from yesterday for ten years, so only the server certificate's own
        // dates decide the outcome.
        BaseKeyManager.caCerts.add(certificate(ca, ca, -DAY, 3650 * DAY));
        KeyPair server = CompatKeyManager.generateRsaKeyPair();
        // Enrolment resets the key manager with init(true) and generates device keys before any
        // server certificate is checked.
        CompatKeyManager keyManager = enrolledKeyManager();

        // The expired certificate ended yesterday. The not-yet-valid one on the next lines starts
        // tomorrow. Both are signed by the bundled root, so only their dates make them fail.
        byte[] expired = certificate(server, ca, -30 * DAY, -DAY).getEncoded();
        assertThrows(DeviceAuthenticatorException.class, () -> keyManager.checkAndStoreServerCertificate(expired));
        byte[] notYetValid = certificate(server, ca, DAY, 30 * DAY).getEncoded();
        assertThrows(DeviceAuthenticatorException.class, () -> keyManager.checkAndStoreServerCertificate(notYetValid));
        // This certificate is inside its dates and signed by the bundled root, so the call must
        // complete without throwing.
        keyManager.checkAndStoreServerCertificate(certificate(server, ca, -DAY, 30 * DAY).getEncoded());
    }

    @Test
    public void storedServerCertificateIsCheckedWhicheverKeyIsReadFirst() throws Exception {
        // The certificate stored at enrolment was signed by a root CA that an update no longer bundles.
        KeyPair oldCa = CompatKeyManager.generateRsaKeyPair();
        KeyPair newCa = CompatKeyManager.generateRsaKeyPair();
        BaseKeyManager.caCerts.add(certificate(newCa, newCa, -DAY, 3650 * DAY));
        // oldCa is never added to caCerts. Its certificates carry the same issuer name "CN=Root"
        // as newCa's, so only the signature tells them apart.
        X509Certificate stored = certificate(CompatKeyManager.generateRsaKeyPair(), oldCa, -DAY, 30 * DAY);

        StoredKeys deviceKeyFirst = new StoredKeys(stored);
        // The device private key is read first, and the later certificate read must still check
        // the signature and throw.
        deviceKeyFirst.retrieveDevicePrivateKey();
        assertThrows(DeviceAuthenticatorException.class, deviceKeyFirst::retrieveServerCertificate);

        StoredKeys askedTwice = new StoredKeys(stored);
        // The certificate is asked for twice in a row, and both calls must throw rather than the
        // second returning what the first loaded.
        assertThrows(DeviceAuthenticatorException.class, askedTwice::retrieveServerCertificate);
        assertThrows(DeviceAuthenticatorException.class, askedTwice::retrieveServerCertificate);
    }

    private CompatKeyManager enrolledKeyManager() throws Exception {
        CompatKeyManager keyManager = new CompatKeyManager(context, "test");
        keyManager.init(true);
        keyManager.generateDeviceKeys();
        return keyManager;
    }

    /** Self-signed when both key pairs are the same one, a root CA's; else a server certificate. */
    private static X509Certificate certificate(KeyPair subjectKeys, KeyPair issuerKeys, long notBeforeFromNow,
            long notAfterFromNow) throws Exception {
        // Both validity dates are offsets from the same moment, and that same moment also serves
        // as the serial number.
        long now = System.currentTimeMillis();
        // The issuer name is always "CN=Root". The key pairs are compared by reference, so only
        // passing the same KeyPair object twice gives a self-signed root.
        X500Name subject = new X500Name(subjectKeys == issuerKeys ? "CN=Root" : "CN=Server");
        return new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(new X500Name("CN=Root"),
                BigInteger.valueOf(now), new Date(now + notBeforeFromNow), new Date(now + notAfterFromNow),
                subject, subjectKeys.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(issuerKeys.getPrivate())));
    }

    /**
     * Hands back what a keystore keeps after enrolment: a device key pair and the server certificate.
     * (The JVM's keystores, unlike the device's, read no key entry without a password.)
     */
    private final class StoredKeys extends BaseKeyManager {
        /**
         * Each StoredKeys instance gets a fresh RSA pair for its device keys.
         */
        private final KeyPair deviceKeys = CompatKeyManager.generateRsaKeyPair();
        private final X509Certificate stored;

        StoredKeys(X509Certificate stored) throws DeviceAuthenticatorException {
            super(context, "test", null);
            this.stored = stored;
        }

        @Override
        public void loadKeys(List<String> keyEntriesNames) {
            // loadKeys fills the protected key fields directly instead of reading a keystore, so
            // BaseKeyManager's retrieval and checking work on these values.
            devicePublicKey = deviceKeys.getPublic();
            devicePrivateKey = deviceKeys.getPrivate();
            serverCertificate = stored;
        }

        /**
         * The methods that reset, generate, store or save are no-ops, so only loading and checking
         * run in this subclass.
         */
        @Override
        public void init(boolean reset) {
        }

        @Override
        public void generateDeviceKeys() {
        }

        @Override
        public void storeServerCertificate(Certificate serverCertificate) {
        }

        @Override
        public void save() {
        }

        @Override
        public AlgorithmParameterSpec getAlgorithmParameterSpec(byte[] algoParams) {
            return null;
        }

        @Override
        public AlgorithmParameterSpec getAlgorithmParameterSpec() {
            return null;
        }
    }
}
