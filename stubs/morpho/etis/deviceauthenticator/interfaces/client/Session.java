// Stand-in for the device-authenticator SDK's Session interface (not in the tree), as
// implemented by the in-tree SessionImpl.
package morpho.etis.deviceauthenticator.interfaces.client;

import java.util.List;

import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;

public interface Session {

    byte[] encrypt(byte[] input, String label) throws DeviceAuthenticatorException;

    byte[] decrypt(byte[] input, String label) throws DeviceAuthenticatorException;

    byte[] sign(List<byte[]> input, String label) throws DeviceAuthenticatorException;

    void verify(List<byte[]> input, String label, byte[] sig) throws DeviceAuthenticatorException;

    void updateDeviceToken(byte[] encDeviceToken) throws DeviceAuthenticatorException;
}
