package fr.caldetro.android.customerarea.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;

/**
 * Runs at the start of the application, before anything else reads the stored data: it notes the
 * version of the app that last ran, so an update can tell which version it comes from. No data
 * needs converting between the versions known so far.
 */
public final class MigrationUtils {

    private static final String PREFERENCES = "app_migration";
    private static final String KEY_LAST_VERSION_CODE = "last_version_code";

    private static volatile Long sLastVersionCode;

    private MigrationUtils() {
    }

    public static void onCreate(@NonNull Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        long current = getVersionCode(context);
        long last = preferences.getLong(KEY_LAST_VERSION_CODE, -1L);
        sLastVersionCode = last;
        if (last != current) {
            preferences.edit().putLong(KEY_LAST_VERSION_CODE, current).apply();
        }
    }

    /**
     * The version code of the app that ran before this start (-1 at the first start).
     */
    public static long getLastVersionCode(@NonNull Context context) {
        Long last = sLastVersionCode;
        if (last != null) {
            return last;
        }
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getLong(KEY_LAST_VERSION_CODE, -1L);
    }

    private static long getVersionCode(@NonNull Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            GlobalLogger.log(e);
            return 0L;
        }
    }
}
