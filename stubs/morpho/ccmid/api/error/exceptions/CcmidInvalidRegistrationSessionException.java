// Stand-in for the strong-authentication SDK's CcmidInvalidRegistrationSessionException (the SDK's own class is not in the
// tree): one of the CcmidException kinds the app tells apart with instanceof.
package morpho.ccmid.api.error.exceptions;

public class CcmidInvalidRegistrationSessionException extends CcmidException {

    private static final long serialVersionUID = 1L;

    public CcmidInvalidRegistrationSessionException() {
        super();
    }

    public CcmidInvalidRegistrationSessionException(String message) {
        super(message);
    }

    public CcmidInvalidRegistrationSessionException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidInvalidRegistrationSessionException(Throwable cause) {
        super(cause);
    }
}
