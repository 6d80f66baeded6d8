// Stand-in for the strong-authentication SDK's CcmidInvalidCredentialsException (the SDK's own class is not in the
// tree): one of the CcmidException kinds the app tells apart with instanceof.
package morpho.ccmid.api.error.exceptions;

public class CcmidInvalidCredentialsException extends CcmidException {

    private static final long serialVersionUID = 1L;

    public CcmidInvalidCredentialsException() {
        super();
    }

    public CcmidInvalidCredentialsException(String message) {
        super(message);
    }

    public CcmidInvalidCredentialsException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidInvalidCredentialsException(Throwable cause) {
        super(cause);
    }
}
