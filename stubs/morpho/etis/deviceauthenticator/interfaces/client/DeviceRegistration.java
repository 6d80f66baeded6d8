// Stand-in for the device-authenticator SDK's DeviceRegistration interface (not in the tree), as
// implemented by the in-tree DeviceRegistrationImpl: keygen request, process, finish.
package morpho.etis.deviceauthenticator.interfaces.client;

import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;
import morpho.etis.deviceauthenticator.messages.DeviceRegistrationKeygenRequest;
import morpho.etis.deviceauthenticator.messages.DeviceRegistrationKeygenResponse;
import morpho.etis.deviceauthenticator.messages.DeviceRegistrationRequest;
import morpho.etis.deviceauthenticator.messages.DeviceRegistrationResponse;

public interface DeviceRegistration extends DeviceAuthenticator {

    DeviceRegistrationKeygenRequest initialize() throws DeviceAuthenticatorException;

    DeviceRegistrationRequest process(DeviceRegistrationKeygenResponse response) throws DeviceAuthenticatorException;

    void finish(DeviceRegistrationResponse response) throws DeviceAuthenticatorException;
}
