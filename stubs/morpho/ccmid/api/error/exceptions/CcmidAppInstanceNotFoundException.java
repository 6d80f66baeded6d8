// Stand-in for the strong-authentication SDK's CcmidAppInstanceNotFoundException (the SDK's own class is not in the
// tree): one of the CcmidException kinds the app tells apart with instanceof.
package morpho.ccmid.api.error.exceptions;

public class CcmidAppInstanceNotFoundException extends CcmidException {

    private static final long serialVersionUID = 1L;

    public CcmidAppInstanceNotFoundException() {
        super();
    }

    public CcmidAppInstanceNotFoundException(String message) {
        super(message);
    }

    public CcmidAppInstanceNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidAppInstanceNotFoundException(Throwable cause) {
        super(cause);
    }
}
