// Stand-in for the device-authenticator SDK's exception (the SDK's own class is not in the tree):
// a checked exception with a map of details that Utils.addUserInfo* fill in.
package morpho.etis.deviceauthenticator.exceptions;

import java.util.LinkedHashMap;
import java.util.Map;

public class DeviceAuthenticatorException extends Exception {

    private static final long serialVersionUID = 1L;

    private final Map<String, String> userInfo = new LinkedHashMap<String, String>();

    public DeviceAuthenticatorException(String message) {
        super(message);
    }

    public DeviceAuthenticatorException(Throwable cause) {
        super(cause);
    }

    public DeviceAuthenticatorException(String message, Throwable cause) {
        super(message, cause);
    }

    /** Details added to the exception, in insertion order; never null. */
    public Map<String, String> getUserInfo() {
        return userInfo;
    }
}
