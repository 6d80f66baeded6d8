// Stand-in for the strong-authentication SDK's ExceptionUtil (not in the tree): adds details to a
// CcmidException before it is thrown.
package morpho.ccmid.android.sdk.util;

import morpho.ccmid.api.error.exceptions.CcmidException;

public class ExceptionUtil {

    private final CcmidException exception;

    public ExceptionUtil(CcmidException exception) {
        this.exception = exception;
    }

    public ExceptionUtil addDetail(String key, String value) {
        exception.addUserInfo(key, value);
        return this;
    }

    public CcmidException build() {
        return exception;
    }
}
