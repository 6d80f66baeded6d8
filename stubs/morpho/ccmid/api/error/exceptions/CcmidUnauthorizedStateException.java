// Stand-in for the strong-authentication SDK's CcmidUnauthorizedStateException (the SDK's own class is not in the
// tree): one of the CcmidException kinds the app tells apart with instanceof.
package morpho.ccmid.api.error.exceptions;

public class CcmidUnauthorizedStateException extends CcmidException {

    private static final long serialVersionUID = 1L;

    public CcmidUnauthorizedStateException() {
        super();
    }

    public CcmidUnauthorizedStateException(String message) {
        super(message);
    }

    public CcmidUnauthorizedStateException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidUnauthorizedStateException(Throwable cause) {
        super(cause);
    }
}
