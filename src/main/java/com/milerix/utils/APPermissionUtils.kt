package com.milerix.utils

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

object APPermissionUtils {

    /**
     * True when the app holds the given runtime permission, e.g. Manifest.permission.ACCESS_FINE_LOCATION.
     */
    @JvmStatic
    fun isPermissionGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
