// Stand-in for the strong-authentication SDK's CcmidNetworkException (the SDK's own class is not in the
// tree): one of the CcmidException kinds the app tells apart with instanceof.
package morpho.ccmid.api.error.exceptions;

public class CcmidNetworkException extends CcmidException {

    private static final long serialVersionUID = 1L;

    public CcmidNetworkException() {
        super();
    }

    public CcmidNetworkException(String message) {
        super(message);
    }

    public CcmidNetworkException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidNetworkException(Throwable cause) {
        super(cause);
    }
}
