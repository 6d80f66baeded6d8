/*
 * Checks whether the app may post notifications. Only when they are disabled, it shows an alert
 * offering to open the system notification settings for this app; declining runs the optional
 * cancel callback instead.
 */
package fr.caldetro.android.customerarea.utils

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.listeners.AlertDialogListener

class NotificationsUtils {

    fun displayDeviceNotifSettingsIfNeeded(context: Context, cancelListener: Runnable? = null) {
        val notificationManagerCompat = NotificationManagerCompat.from(context)

        when {
            // When notifications are already enabled, no dialog is shown and cancelListener is
            // never run.
            !notificationManagerCompat.areNotificationsEnabled() ->
                DialogUtils.showAlertDialog(object : AlertDialogListener {
            override fun onClickPositive() {
                // The package name is put under two extra keys and the uid under a third, so the
                // settings screen gets the app identity under whichever key it reads.
                with(Intent()) {
                    action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    putExtra("app_package", context.packageName)
                    putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                    putExtra("app_uid", context.applicationInfo.uid)
                    context.startActivity(this)
                }
            }

            override fun onClickNegative() {
                cancelListener?.run()
            }
        }, context, 0, R.string.settings_activate_notifications_android,
                R.string.settings_activate_notifications_android_ok,
                R.string.settings_activate_notifications_android_cancel, true)
        }
    }

}
