// Stand-in for the strong-authentication SDK's CcmidCredentialsLockedException (the SDK's own class is not in the
// tree): one of the CcmidException kinds the app tells apart with instanceof.
package morpho.ccmid.api.error.exceptions;

public class CcmidCredentialsLockedException extends CcmidException {

    private static final long serialVersionUID = 1L;

    public CcmidCredentialsLockedException() {
        super();
    }

    public CcmidCredentialsLockedException(String message) {
        super(message);
    }

    public CcmidCredentialsLockedException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidCredentialsLockedException(Throwable cause) {
        super(cause);
    }
}
