// Stand-in for the device-authenticator SDK's DeviceAuthenticationRequest message (not in the tree): a plain
// serializable bean, the second message of a device authentication (client to server).
package morpho.etis.deviceauthenticator.messages;

import java.io.Serializable;

public class DeviceAuthenticationRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private byte[] encryptedMasterSecret;
    private byte[] signature;
    private byte[] encryptedDeviceStaticId;
    private byte[] encryptedDeviceToken;

    public byte[] getEncryptedMasterSecret() {
        return encryptedMasterSecret;
    }

    public void setEncryptedMasterSecret(byte[] encryptedMasterSecret) {
        this.encryptedMasterSecret = encryptedMasterSecret;
    }

    public byte[] getSignature() {
        return signature;
    }

    public void setSignature(byte[] signature) {
        this.signature = signature;
    }

    public byte[] getEncryptedDeviceStaticId() {
        return encryptedDeviceStaticId;
    }

    public void setEncryptedDeviceStaticId(byte[] encryptedDeviceStaticId) {
        this.encryptedDeviceStaticId = encryptedDeviceStaticId;
    }

    public byte[] getEncryptedDeviceToken() {
        return encryptedDeviceToken;
    }

    public void setEncryptedDeviceToken(byte[] encryptedDeviceToken) {
        this.encryptedDeviceToken = encryptedDeviceToken;
    }
}
