/*
 * Turns incoming push payloads into system notifications and records push stats and device
 * registration. processPush parses the "appush" extra as APPush, or as APPushV4 converted with
 * toV5. It then lets the SDK listener claim the push, or builds a notification with
 * createNotification. That notification's tap and dismiss PendingIntents target
 * APPushActionActivity, and picture pushes are handed to APPushImage to post. processStats queues
 * a KPI entry in preferences before asking APStatsManager to send. sendRegistrationToServer
 * PATCHes the device token together with the notification-enabled state.
 */
package com.milerix.manager.push

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.milerix.APModuleManagerBase
import com.milerix.APSDK
import com.milerix.R
import com.milerix.manager.push.entities.APPush
import com.milerix.manager.push.entities.v4.APPushV4
import com.milerix.manager.stats.APStatsManager
import com.milerix.manager.stats.entities.APPushKpi
import com.milerix.manager.ws.APWSManager
import com.milerix.manager.ws.APWSRequest
import com.milerix.manager.ws.OnAPWSCallListener
import com.milerix.utils.APBadgeUtils
import com.milerix.utils.APLogUtils
import com.milerix.utils.APPrefUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.Calendar

object APPushManager : APModuleManagerBase() {

    internal val TAG = "APPushManager"
    private val AP_PUSH_RECEIVED = "AP_PUSH_RECEIVED"
    val AP_PUSH_CLICKED = "AP_PUSH_CLICKED"

    /**
     * Set by the host app; while null, createNotification uses R.drawable.bell.
     */
    var smallIcon: Int? = null

    init {
        Log.d(TAG, "init")
    }

    fun requestPermissionIfNeeded() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so below that nothing is
        // checked or requested.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                Log.i(TAG, "permission POST_NOTIFICATIONS granted")
            } else {
                Log.w(TAG, "permission POST_NOTIFICATIONS not granted !")
                APPushManager.requestPermission()
            }
        }
    }

    fun requestPermission() {
        val intent = Intent(context, APPushPermissionActivity::class.java)
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        ContextCompat.startActivity(context, intent, null)
    }

    fun processPush(context: Context, intent: Intent) {
        Log.d(TAG, "processPush...")

        // A missing extra gives null, Gson returns null for it, and the push is silently ignored.
        val appushStr = intent.getStringExtra("appush")
        var appush: APPush? = null
        try {
            appush = com.google.gson.Gson().fromJson(appushStr, APPush::class.java)
        } catch (e: Exception) {
            APLogUtils.instantLog("cant parse into push v5")

            // A payload that fails v5 parsing is retried as APPushV4; if both fail, appush stays
            // null.
            try {
                val oldPush = com.google.gson.Gson().fromJson(appushStr, APPushV4::class.java)
                appush = oldPush.toV5()
            } catch (e: Exception) {
                APLogUtils.instantLog("cant parse into push v4")
            }
        }
        appush?.let { push ->
            APSDK.listener?.let {
                // A listener returning true has handled the push itself; false, or having no
                // listener, falls back to the default notification.
                if (!it.onPushReceived(context, intent)) {
                    this.createNotification(context, push)
                }
            } ?: run {
                this.createNotification(context, push)
            }
        }
    }

    private fun createNotification(context: Context, appush: APPush) {
        Log.d(TAG, "createNotification...")
        // The received stat is recorded before the body check, so pushes with an empty or null
        // body count too.
        this.processStats(appush.id, AP_PUSH_RECEIVED)
        if (appush.aps.alert.body?.isNotEmpty() == true) {

            val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The fixed channel id is recreated on every push; creating an existing id again keeps
            // the user's settings for that channel.
            val notificationChannel = NotificationChannel("NotificationChannel.DEFAULT_CHANNEL_ID", "Notifications", NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = "Autoriser les notifications"
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)

            val notificationBuilder = NotificationCompat.Builder(context, notificationChannel.id)
            appush.aps.sound?.let {
                notificationBuilder.setSound(Uri.parse("android.resource://" + context.packageName + "/raw/" + it))
            }
            this.setBaseAction(notificationBuilder, appush)

            val smallIcon = APPushManager.smallIcon
            // setSmallIcon returns the builder itself, so the bell fallback is used when smallIcon
            // is null.
            if (smallIcon == null || notificationBuilder.setSmallIcon(smallIcon) == null) {
                notificationBuilder.setSmallIcon(R.drawable.bell)
            }

            if (appush.aps.alert.title?.isNotEmpty() == true) {
                notificationBuilder.setContentTitle(appush.aps.alert.title)
            }
            if (appush.aps.alert.subtitle?.isNotEmpty() == true) {
                notificationBuilder.setSubText(appush.aps.alert.subtitle)
            }
            notificationBuilder
                    .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                    .setContentText(appush.aps.alert.body)
                    .setAutoCancel(true)


            // Without a picture the notification is posted at once with expandable body text; with
            // one, APPushImage posts it after the download under the same id.
            if (appush.picture == null || appush.picture!!.isEmpty()) {
                notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(appush.aps.alert.body))
                notificationManager.notify(appush.id, notificationBuilder.build())
            } else {
                APPushImage(appush.aps.alert.title, appush.aps.alert.body, appush.picture, notificationBuilder, notificationManager, appush.id).execute()
            }
        }
        // The badge goes up for every parsed push that reaches here, including those with no body
        // and no notification.
        APBadgeUtils.addOneBadge(context)
    }

    /**
     * Tapping reopens APPushActionActivity with the serialized push. Dismissing sends only the
     * cancel flag. The open request code is the push id, so each push keeps its own open
     * PendingIntent payload.
     */
    private fun setBaseAction(notificationBuilder: NotificationCompat.Builder, appush: APPush): NotificationCompat.Builder {
        val activityIntent = Intent(context, APPushActionActivity::class.java)
        activityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // APPushActionActivity parses this JSON back into an APPush.
        activityIntent.putExtra("EXTRA_PUSH_PAYLOAD", com.google.gson.Gson().toJson(appush))
        val pendingIntentOpen = PendingIntent.getActivity(context, appush.id, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)


        val activityIntentCancel = Intent(context, APPushActionActivity::class.java)
        activityIntentCancel.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        activityIntentCancel.putExtra("EXTRA_PUSH_CANCELED", true)
        // A distinct action keeps this from resolving to an open PendingIntent, whatever the push id
        activityIntentCancel.action = "EXTRA_PUSH_CANCELED"
        // Request code 1 is shared by all dismiss intents; their extras are identical, so reusing
        // one PendingIntent loses nothing.
        val pendingIntentCancel = PendingIntent.getActivity(context, 1, activityIntentCancel, PendingIntent.FLAG_IMMUTABLE)

        return notificationBuilder
                .setContentIntent(pendingIntentOpen)
                .setDeleteIntent(pendingIntentCancel)
    }

    fun sendRegistrationToServer(token: String) {
        // The callbacks record the time of the last successful patch in milliseconds and set or
        // clear the error flag.
        val request = APWSRequest(APWSManager.HttpMethod.PATCH, "/sdk/devices", object : OnAPWSCallListener() {
            override fun onResponse(request: APWSRequest, response: Any) {
                super.onResponse(request, response)
                Log.i(TAG, "Patch device success " + response)
                APPrefUtils.writeLong("PREFS_DEVICE_LAST_PATCH", Calendar.getInstance().timeInMillis)
                APPrefUtils.writeBoolean("PREFS_DEVICE_LAST_PATCH_ERROR", false)
            }

            override fun onError(request: APWSRequest, httpCode: Int, responseContent: String) {
                super.onError(request, httpCode, responseContent)
                Log.e(TAG, "Patch device error")
                APPrefUtils.writeBoolean("PREFS_DEVICE_LAST_PATCH_ERROR", true)
            }
        })

        val pushPayload = JSONObject()
        val notificationManager = NotificationManagerCompat.from(context)
        // The enabled state is saved locally and sent, giving a body like
        // {"push":{"enabled":true,"token":"..."}}.
        APPrefUtils.writeBoolean("PUSH_ENABLE", notificationManager.areNotificationsEnabled())
        pushPayload.put("enabled", notificationManager.areNotificationsEnabled())
        pushPayload.put("token", token)
        request.addPostParam("push", pushPayload)
        request.isSdkRequest = true
        APWSManager.doRequest(request)
    }

    /**
     * Resolved again on every access; null when the package has no launchable activity.
     */
    val mainActivityIntent: Intent?
        get() {
            val packageName = context.packageName
            return context.packageManager.getLaunchIntentForPackage(packageName)
        }

    fun processStats(id: Int, action: String) {
        // Runs off the caller's thread: it appends to the stored queue, then triggers sending.
        GlobalScope.launch {
            val kpi = APPushKpi(id, action)

            // With nothing stored yet, the queue starts as "[]".
            val jsonStr = APPrefUtils.readString("PREFS_KPI_PUSHES", "[]")
            val json = JSONArray(jsonStr)
            // Each entry is the Gson string of an APPushKpi, so the array holds strings rather
            // than nested objects.
            json.put(com.google.gson.Gson().toJson(kpi))
            val saveState = json.toString()
            APPrefUtils.writeString("PREFS_KPI_PUSHES", saveState)
            APStatsManager.sendSavedState()
        }
    }
}
