// Stand-in for the strong-authentication SDK's CryptoContext (not in the tree): what a network
// module needs to talk to one server — its URL, the activation password, the SRP group key and the
// server's RSA public key (X.509 DER), to which encryptData envelopes data as CMS (in-tree
// CryptoUtils).
package morpho.ccmid.api.network;

import java.io.IOException;
import java.security.GeneralSecurityException;

import org.bouncycastle.cms.CMSException;

import morpho.ccmid.utils.CryptoUtils;

public class CryptoContext {

    /** Content cipher of the CMS envelope: AES-256-CBC with RSA PKCS#1 v1.5, or AES-256-GCM with RSA-OAEP. */
    public enum EncryptionParams {
        CMS_CBC, CMS_GCM
    }

    private final String serverUrl;
    private final String password;
    private final String srpKey;
    private final byte[] serverPublicKey;

    public CryptoContext(String serverUrl, String password, String srpKey, byte[] serverPublicKey) {
        this.serverUrl = serverUrl;
        this.password = password;
        this.srpKey = srpKey;
        this.serverPublicKey = serverPublicKey != null ? serverPublicKey.clone() : null;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getPassword() {
        return password;
    }

    public String getSrpKey() {
        return srpKey;
    }

    public byte[] getServerPublicKey() {
        return serverPublicKey != null ? serverPublicKey.clone() : null;
    }

    /** The DER encoding of a CMS EnvelopedData holding data for the server's key. */
    public byte[] encryptData(byte[] data, EncryptionParams params) throws GeneralSecurityException {
        if (serverPublicKey == null) {
            throw new GeneralSecurityException("No server public key in this crypto context");
        }
        try {
            if (params == EncryptionParams.CMS_GCM) {
                CryptoUtils.getAlgorithms();
                return CryptoUtils.buildCMSEnvelopedDataGCM(data, serverPublicKey).getEncoded();
            }
            return CryptoUtils.buildCMSEnvelopedDataCBC(data, serverPublicKey).getEncoded();
        } catch (CMSException | IOException | IllegalArgumentException e) {
            throw new GeneralSecurityException("Unable to encrypt data for the server", e);
        }
    }
}
