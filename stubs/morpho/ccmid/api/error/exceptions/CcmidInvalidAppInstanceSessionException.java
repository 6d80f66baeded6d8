// Stand-in for the strong-authentication SDK's CcmidInvalidAppInstanceSessionException (the SDK's own class is not in the
// tree): one of the CcmidException kinds the app tells apart with instanceof.
package morpho.ccmid.api.error.exceptions;

public class CcmidInvalidAppInstanceSessionException extends CcmidException {

    private static final long serialVersionUID = 1L;

    public CcmidInvalidAppInstanceSessionException() {
        super();
    }

    public CcmidInvalidAppInstanceSessionException(String message) {
        super(message);
    }

    public CcmidInvalidAppInstanceSessionException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidInvalidAppInstanceSessionException(Throwable cause) {
        super(cause);
    }
}
