// Stand-in for the strong-authentication SDK's CcmidConnectionLostException (the SDK's own class is not in the
// tree): one of the CcmidException kinds the app tells apart with instanceof.
package morpho.ccmid.api.error.exceptions;

public class CcmidConnectionLostException extends CcmidException {

    private static final long serialVersionUID = 1L;

    public CcmidConnectionLostException() {
        super();
    }

    public CcmidConnectionLostException(String message) {
        super(message);
    }

    public CcmidConnectionLostException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidConnectionLostException(Throwable cause) {
        super(cause);
    }
}
