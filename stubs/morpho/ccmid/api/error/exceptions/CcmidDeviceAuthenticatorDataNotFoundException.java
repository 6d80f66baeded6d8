// Stand-in for the strong-authentication SDK's CcmidDeviceAuthenticatorDataNotFoundException (the SDK's own class is not in the
// tree): one of the CcmidException kinds the app tells apart with instanceof.
package morpho.ccmid.api.error.exceptions;

public class CcmidDeviceAuthenticatorDataNotFoundException extends CcmidException {

    private static final long serialVersionUID = 1L;

    public CcmidDeviceAuthenticatorDataNotFoundException() {
        super();
    }

    public CcmidDeviceAuthenticatorDataNotFoundException(String message) {
        super(message);
    }

    public CcmidDeviceAuthenticatorDataNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidDeviceAuthenticatorDataNotFoundException(Throwable cause) {
        super(cause);
    }
}
