// Stand-in for the device-authenticator SDK's DeviceAuthenticator interface (not in the tree), as
// implemented by the in-tree BaseDeviceAuthenticator.
package morpho.etis.deviceauthenticator.interfaces.client;

public interface DeviceAuthenticator {

    Session getSession();

    void setAdditionalKey(byte[] additionalKey);

    byte[] getHashedMasterSecret();

    String getIdentity();

    String getServerId();

    String getStorageId();

    String getKeyId();
}
