// Stand-in for the strong-authentication SDK's CcmidAuthenticationException (the SDK's own class is not in the
// tree): one of the CcmidException kinds the app tells apart with instanceof.
package morpho.ccmid.api.error.exceptions;

public class CcmidAuthenticationException extends CcmidException {

    private static final long serialVersionUID = 1L;

    public CcmidAuthenticationException() {
        super();
    }

    public CcmidAuthenticationException(String message) {
        super(message);
    }

    public CcmidAuthenticationException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidAuthenticationException(Throwable cause) {
        super(cause);
    }
}
