package fr.caldetro.android.customerarea.core.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

public final class VersionUtil {

    private VersionUtil() {
    }

    /**
     * The installed version name of the app, or an empty string when the package is not found.
     */
    @NonNull
    public static String getVersionName(@NonNull Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            GlobalLogger.log(e);
            return "";
        }
    }
}
