// Stand-in for the device-authenticator SDK's DeviceRegistrationRequest message (not in the tree): a plain
// serializable bean, the second message of a device registration (client to server).
package morpho.etis.deviceauthenticator.messages;

import java.io.Serializable;

public class DeviceRegistrationRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private byte[] encryptedMasterSecret;
    private byte[] encryptedDeviceStaticId;
    private byte[] encryptedDeviceEnvironmentData;
    private byte[] signature;

    public byte[] getEncryptedMasterSecret() {
        return encryptedMasterSecret;
    }

    public void setEncryptedMasterSecret(byte[] encryptedMasterSecret) {
        this.encryptedMasterSecret = encryptedMasterSecret;
    }

    public byte[] getEncryptedDeviceStaticId() {
        return encryptedDeviceStaticId;
    }

    public void setEncryptedDeviceStaticId(byte[] encryptedDeviceStaticId) {
        this.encryptedDeviceStaticId = encryptedDeviceStaticId;
    }

    public byte[] getEncryptedDeviceEnvironmentData() {
        return encryptedDeviceEnvironmentData;
    }

    public void setEncryptedDeviceEnvironmentData(byte[] encryptedDeviceEnvironmentData) {
        this.encryptedDeviceEnvironmentData = encryptedDeviceEnvironmentData;
    }

    public byte[] getSignature() {
        return signature;
    }

    public void setSignature(byte[] signature) {
        this.signature = signature;
    }
}
