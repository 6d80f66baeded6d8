// Stand-in for the strong-authentication SDK's CcmidDeviceAuthenticationException (the SDK's own class is not in the
// tree): one of the CcmidException kinds the app tells apart with instanceof.
package morpho.ccmid.api.error.exceptions;

public class CcmidDeviceAuthenticationException extends CcmidException {

    private static final long serialVersionUID = 1L;

    public CcmidDeviceAuthenticationException() {
        super();
    }

    public CcmidDeviceAuthenticationException(String message) {
        super(message);
    }

    public CcmidDeviceAuthenticationException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidDeviceAuthenticationException(Throwable cause) {
        super(cause);
    }
}
