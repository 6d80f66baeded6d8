package com.zentatix.lib.core;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Helper for runtime permission checks that works through ContextCompat.
 */
public class TCPermissions {

    /**
        static methods that verifies if a permission is missing
        @param Context: the host context.
        @param String: the permission name.
        @return boolean: true if the permission isn't missing, false otherwise.
     */
    public static boolean checkForPermission(Context context, String permission) {

        // Any result other than PERMISSION_GRANTED, including a denial, is reported as false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
