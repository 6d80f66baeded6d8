/*
 * Checks whether the app currently holds both the calendar read and write permissions for the
 * given context.
 */
package fr.caldetro.android.customerarea.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

class CalendarUtils(val context: Context) {

    companion object {
        val CALENDAR_PERMISSIONS =
            arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
    }

    fun allPermissionsForCalendarGranted() =
        CALENDAR_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(
                context,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
}
