// Stand-in for the device-authenticator SDK's DeviceAuthenticationInitResponse message (not in the tree): a plain
// serializable bean, the server answer to DeviceAuthenticationInitRequest.
package morpho.etis.deviceauthenticator.messages;

import java.io.Serializable;

public class DeviceAuthenticationInitResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private byte[] serverRandom;
    private byte[] signature;

    public byte[] getServerRandom() {
        return serverRandom;
    }

    public void setServerRandom(byte[] serverRandom) {
        this.serverRandom = serverRandom;
    }

    public byte[] getSignature() {
        return signature;
    }

    public void setSignature(byte[] signature) {
        this.signature = signature;
    }
}
