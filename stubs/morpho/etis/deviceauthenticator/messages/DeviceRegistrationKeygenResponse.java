// Stand-in for the device-authenticator SDK's DeviceRegistrationKeygenResponse message (not in the tree): a plain
// serializable bean, the server answer to DeviceRegistrationKeygenRequest.
package morpho.etis.deviceauthenticator.messages;

import java.io.Serializable;

public class DeviceRegistrationKeygenResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private byte[] serverRandom;
    private byte[] serverCertificate;
    private byte[] signature;

    public byte[] getServerRandom() {
        return serverRandom;
    }

    public void setServerRandom(byte[] serverRandom) {
        this.serverRandom = serverRandom;
    }

    public byte[] getServerCertificate() {
        return serverCertificate;
    }

    public void setServerCertificate(byte[] serverCertificate) {
        this.serverCertificate = serverCertificate;
    }

    public byte[] getSignature() {
        return signature;
    }

    public void setSignature(byte[] signature) {
        this.signature = signature;
    }
}
