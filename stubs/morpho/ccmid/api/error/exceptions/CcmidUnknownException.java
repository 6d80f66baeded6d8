// Stand-in for the strong-authentication SDK's CcmidUnknownException (the SDK's own class is not in the
// tree): one of the CcmidException kinds the app tells apart with instanceof.
package morpho.ccmid.api.error.exceptions;

public class CcmidUnknownException extends CcmidException {

    private static final long serialVersionUID = 1L;

    public CcmidUnknownException() {
        super();
    }

    public CcmidUnknownException(String message) {
        super(message);
    }

    public CcmidUnknownException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidUnknownException(Throwable cause) {
        super(cause);
    }
}
