// Stand-in for the device-authenticator SDK's DeviceAuthentication interface (not in the tree), as
// implemented by the in-tree DeviceAuthenticationImpl: init request, then process.
package morpho.etis.deviceauthenticator.interfaces.client;

import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;
import morpho.etis.deviceauthenticator.messages.DeviceAuthenticationInitRequest;
import morpho.etis.deviceauthenticator.messages.DeviceAuthenticationInitResponse;
import morpho.etis.deviceauthenticator.messages.DeviceAuthenticationRequest;

public interface DeviceAuthentication extends DeviceAuthenticator {

    DeviceAuthenticationInitRequest initialize() throws DeviceAuthenticatorException;

    DeviceAuthenticationRequest process(DeviceAuthenticationInitResponse response) throws DeviceAuthenticatorException;
}
