// Stand-in for the strong-authentication SDK's CcmidInvalidSessionException (the SDK's own class is not in the
// tree): one of the CcmidException kinds the app tells apart with instanceof.
package morpho.ccmid.api.error.exceptions;

public class CcmidInvalidSessionException extends CcmidException {

    private static final long serialVersionUID = 1L;

    public CcmidInvalidSessionException() {
        super();
    }

    public CcmidInvalidSessionException(String message) {
        super(message);
    }

    public CcmidInvalidSessionException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidInvalidSessionException(Throwable cause) {
        super(cause);
    }
}
