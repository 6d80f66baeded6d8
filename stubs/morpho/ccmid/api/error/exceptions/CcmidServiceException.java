// Stand-in for the strong-authentication SDK's CcmidServiceException (the SDK's own class is not in the
// tree): one of the CcmidException kinds the app tells apart with instanceof.
package morpho.ccmid.api.error.exceptions;

public class CcmidServiceException extends CcmidException {

    private static final long serialVersionUID = 1L;

    public CcmidServiceException() {
        super();
    }

    public CcmidServiceException(String message) {
        super(message);
    }

    public CcmidServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidServiceException(Throwable cause) {
        super(cause);
    }
}
