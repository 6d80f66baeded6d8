/*
 * Reports whether the running package lists a given permission among those it requests in its
 * manifest.
 */
package com.talratia.otrf.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PermissionChecker extends SysBase {

    public static boolean hasPermission(Context context, String permission) {
        boolean isGranted = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            // Only the requested list is checked, not whether the permission was granted; a
            // package name that cannot be found gives false.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, packageManager.GET_PERMISSIONS);
            for (String s : packageInfo.requestedPermissions) {
                if (s.equals(permission)) {
                    isGranted = true;
                    break;
                }
            }
        }catch (PackageManager.NameNotFoundException e) {
            isGranted = false;
        }
        return isGranted;
    }
}
