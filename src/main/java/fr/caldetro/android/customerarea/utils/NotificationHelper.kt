/*
 * Checks whether the app may post notifications and, when it may not, leads the user to turn them
 * on. displayDeviceNotifSettingsIfNeeded does nothing if notifications are already enabled. On
 * Android 13 and above it first asks for the runtime permission, and only a refusal falls through
 * to the same dialog that older versions get directly. The dialog's positive button opens this
 * app's system notification settings, and its negative button runs the optional cancelListener.
 */
package fr.caldetro.android.customerarea.utils

import android.Manifest
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.listeners.AlertDialogListener

class NotificationHelper(
    private val activity: ComponentActivity,
    private val cancelListener : Runnable? = null
) {
    /**
     * registerForActivityResult has to be called before the activity reaches STARTED, so the
     * helper must be built while the activity is being created.
     */
    private val postNotifications: ActivityResultLauncher<String> =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted.not()) {
                // A granted permission ends the flow here with no dialog shown.
                displayDeviceNotifSettings()
            }
        }
    
    fun displayDeviceNotifSettingsIfNeeded() {
        val notificationManager = NotificationManagerCompat.from(activity)
        if (!notificationManager.areNotificationsEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 and above.
                postNotifications.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                // Android 12L and below.
                displayDeviceNotifSettings()
            }
        }
    }
    
    fun displayDeviceNotifSettings() {
        DialogUtils.showAlertDialog(
            object : AlertDialogListener {
                override fun onClickPositive() {
                    Intent().also { intent ->
                        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        // The package name makes the settings screen show this app's page rather
                        // than a general list.
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                        activity.startActivity(intent)
                    }
                }
                
                override fun onClickNegative() {
                   // When no listener was given, pressing cancel just closes the dialog.
                   cancelListener?.run()
                }
            },
            activity,
            0,
            R.string.settings_activate_notifications_android,
            R.string.settings_activate_notifications_android_ok,
            R.string.settings_activate_notifications_android_cancel,
            true
        )
    }
}
