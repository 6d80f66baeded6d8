// Stand-in for the consent vendor's core SDK logger: writes to logcat at the given priority.
package com.zentatix.lib.core;

import android.util.Log;

public class TCLogger {

    private static final TCLogger INSTANCE = new TCLogger();
    private static final String TAG = "TCPrivacy";

    public static TCLogger getInstance() {
        return INSTANCE;
    }

    public void logMessage(String message, int priority) {
        Log.println(priority, TAG, message == null ? "null" : message);
    }
}
