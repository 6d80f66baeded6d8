// Stand-in for the strong-authentication SDK's Logger (not in the tree): same as LogUtil.
package morpho.ccmid.android.sdk.util;

public final class Logger {

    private Logger() {
    }

    public static void log(int priority, String tag, String message, Throwable throwable) {
        LogUtil.log(priority, tag, message, throwable);
    }
}
