// Stand-in for the strong-authentication SDK's LogUtil (not in the tree): logs through android.util.Log.
package morpho.ccmid.android.sdk.util;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    /** priority: a Log level (Log.DEBUG, Log.ERROR ...); the throwable may be null. */
    public static void log(int priority, String tag, String message, Throwable throwable) {
        String text = throwable != null ? message + '\n' + Log.getStackTraceString(throwable) : message;
        Log.println(priority, tag, text);
    }
}
