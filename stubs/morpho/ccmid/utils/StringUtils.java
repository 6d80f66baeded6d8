// Stand-in for the strong-authentication SDK's morpho.ccmid.utils.StringUtils (not in the tree):
// the null/empty helpers and the UTF-8 charset its callers use.
package morpho.ccmid.utils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class StringUtils {

    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private StringUtils() {
    }

    /** True for null and for "". */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** "" for null, the value otherwise. */
    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
