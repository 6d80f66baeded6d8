// Stand-in for the device-authenticator SDK's DeviceAuthenticationInitRequest message (not in the tree): a plain
// serializable bean, the first message of a device authentication (client to server).
package morpho.etis.deviceauthenticator.messages;

import java.io.Serializable;

public class DeviceAuthenticationInitRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String identity;
    private byte[] keyId;
    private byte[] clientRandom;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public byte[] getKeyId() {
        return keyId;
    }

    public void setKeyId(byte[] keyId) {
        this.keyId = keyId;
    }

    public byte[] getClientRandom() {
        return clientRandom;
    }

    public void setClientRandom(byte[] clientRandom) {
        this.clientRandom = clientRandom;
    }
}
