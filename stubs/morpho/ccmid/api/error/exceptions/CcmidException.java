// Stand-in for the strong-authentication SDK's base exception (the SDK's own class is not in the
// tree): a checked exception carrying a map of details ("userInfo") that callers log key by key.
package morpho.ccmid.api.error.exceptions;

import java.util.LinkedHashMap;
import java.util.Map;

public class CcmidException extends Exception {

    private static final long serialVersionUID = 1L;

    private final Map<String, String> userInfo = new LinkedHashMap<String, String>();

    public CcmidException() {
        super();
    }

    public CcmidException(String message) {
        super(message);
    }

    public CcmidException(String message, Throwable cause) {
        super(message, cause);
    }

    public CcmidException(Throwable cause) {
        super(cause);
    }

    /** Details added to the exception, in insertion order; never null. */
    public Map<String, String> getUserInfo() {
        return userInfo;
    }

    public void addUserInfo(String key, String value) {
        userInfo.put(key, value);
    }
}
