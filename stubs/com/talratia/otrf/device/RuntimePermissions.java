// Stand-in for the device-security vendor's runtime permission check: whether the permission is
// granted to the app now.
package com.talratia.otrf.device;

import android.content.Context;
import android.content.pm.PackageManager;

public final class RuntimePermissions {

    private RuntimePermissions() {
    }

    public static boolean isGranted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
