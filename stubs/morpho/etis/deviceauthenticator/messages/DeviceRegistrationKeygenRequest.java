// Stand-in for the device-authenticator SDK's DeviceRegistrationKeygenRequest message (not in the tree): a plain
// serializable bean, the first message of a device registration (client to server).
package morpho.etis.deviceauthenticator.messages;

import java.io.Serializable;

public class DeviceRegistrationKeygenRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String identity;
    private byte[] clientRandom;
    private byte[] devicePublicKey;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public byte[] getClientRandom() {
        return clientRandom;
    }

    public void setClientRandom(byte[] clientRandom) {
        this.clientRandom = clientRandom;
    }

    public byte[] getDevicePublicKey() {
        return devicePublicKey;
    }

    public void setDevicePublicKey(byte[] devicePublicKey) {
        this.devicePublicKey = devicePublicKey;
    }
}
