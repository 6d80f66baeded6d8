// Stand-in for the device-authenticator SDK's DeviceRegistrationResponse message (not in the tree): a plain
// serializable bean, the server answer to DeviceRegistrationRequest.
package morpho.etis.deviceauthenticator.messages;

import java.io.Serializable;

public class DeviceRegistrationResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private byte[] encryptedDeviceToken;
    private byte[] encryptedDeviceEnvironmentDataSignature;

    public byte[] getEncryptedDeviceToken() {
        return encryptedDeviceToken;
    }

    public void setEncryptedDeviceToken(byte[] encryptedDeviceToken) {
        this.encryptedDeviceToken = encryptedDeviceToken;
    }

    public byte[] getEncryptedDeviceEnvironmentDataSignature() {
        return encryptedDeviceEnvironmentDataSignature;
    }

    public void setEncryptedDeviceEnvironmentDataSignature(byte[] encryptedDeviceEnvironmentDataSignature) {
        this.encryptedDeviceEnvironmentDataSignature = encryptedDeviceEnvironmentDataSignature;
    }
}
