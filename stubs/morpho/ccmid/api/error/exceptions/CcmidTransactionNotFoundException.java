// Stand-in for the strong-authentication SDK's CcmidTransactionNotFoundException (the SDK's own class is not in the
// tree): one of the CcmidException kinds the app tells apart with instanceof.
package morpho.ccmid.api.error.exceptions;

public class CcmidTransactionNotFoundException extends CcmidException {

    private static final long serialVersionUID = 1L;

    public CcmidTransactionNotFoundException() {
        super();
    }

    public CcmidTransactionNotFoundException(String message) {
        super(message);
    }

    public CcmidTransactionNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidTransactionNotFoundException(Throwable cause) {
        super(cause);
    }
}
