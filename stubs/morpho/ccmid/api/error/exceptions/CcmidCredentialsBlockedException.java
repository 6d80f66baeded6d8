// Stand-in for the strong-authentication SDK's CcmidCredentialsBlockedException (the SDK's own class is not in the
// tree): one of the CcmidException kinds the app tells apart with instanceof.
package morpho.ccmid.api.error.exceptions;

public class CcmidCredentialsBlockedException extends CcmidException {

    private static final long serialVersionUID = 1L;

    public CcmidCredentialsBlockedException() {
        super();
    }

    public CcmidCredentialsBlockedException(String message) {
        super(message);
    }

    public CcmidCredentialsBlockedException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidCredentialsBlockedException(Throwable cause) {
        super(cause);
    }
}
