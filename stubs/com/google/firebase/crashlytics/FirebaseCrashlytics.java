// Stand-in for Firebase Crashlytics' com.google.firebase.crashlytics.FirebaseCrashlytics: the real
// one needs an initialised FirebaseApp with the project's google-services values and Crashlytics'
// registrars, which this build has not. Records nothing remote: it keeps the user id and custom
// keys in memory and writes each recorded exception, with them, to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.TreeMap;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> customKeys = new TreeMap<>();
    private String userId = "";
    private boolean collectionEnabled = true;

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(@NonNull Throwable throwable) {
        if (!collectionEnabled) {
            return;
        }
        String context;
        synchronized (this) {
            context = "user=" + userId + " keys=" + customKeys;
        }
        Log.w(TAG, "non-fatal (not sent), " + context, throwable);
    }

    public void log(@NonNull String message) {
        if (collectionEnabled) {
            Log.d(TAG, message);
        }
    }

    public synchronized void setUserId(@NonNull String identifier) {
        userId = identifier;
    }

    public void setCustomKey(@NonNull String key, boolean value) {
        setCustomKey(key, Boolean.toString(value));
    }

    public void setCustomKey(@NonNull String key, double value) {
        setCustomKey(key, Double.toString(value));
    }

    public void setCustomKey(@NonNull String key, float value) {
        setCustomKey(key, Float.toString(value));
    }

    public void setCustomKey(@NonNull String key, int value) {
        setCustomKey(key, Integer.toString(value));
    }

    public void setCustomKey(@NonNull String key, long value) {
        setCustomKey(key, Long.toString(value));
    }

    public synchronized void setCustomKey(@NonNull String key, @NonNull String value) {
        customKeys.put(key, value);
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
