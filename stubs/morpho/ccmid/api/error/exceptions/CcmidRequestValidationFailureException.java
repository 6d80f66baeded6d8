// Stand-in for the strong-authentication SDK's CcmidRequestValidationFailureException (the SDK's own class is not in the
// tree): one of the CcmidException kinds the app tells apart with instanceof.
package morpho.ccmid.api.error.exceptions;

public class CcmidRequestValidationFailureException extends CcmidException {

    private static final long serialVersionUID = 1L;

    public CcmidRequestValidationFailureException() {
        super();
    }

    public CcmidRequestValidationFailureException(String message) {
        super(message);
    }

    public CcmidRequestValidationFailureException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidRequestValidationFailureException(Throwable cause) {
        super(cause);
    }
}
