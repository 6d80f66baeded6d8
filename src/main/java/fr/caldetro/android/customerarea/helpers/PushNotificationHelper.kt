/*
 * Turns a received push into the app's own notification. parsePush reads the payload either from
 * the engagement SDK's JSON extra or by rebuilding that JSON from the separate FCM extras, then
 * maps it with Jackson into a MileRixPushExtra. onPushReceived takes that result, bumps the
 * launcher badge and, when there is an alert body, posts a notification whose tap opens the
 * dispatcher screen with the parsed push.
 */
package fr.caldetro.android.customerarea.helpers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.milerix.utils.APBadgeUtils
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.notconnected.PushDispatcherActivity
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.network.models.milerix.push.MileRixPushExtra
import org.json.JSONObject

/**
 * Shows the app's own notification for a received push; a tap opens [PushDispatcherActivity] with
 * the push in [EXTRA_PUSH].
 */
object PushNotificationHelper {

    /** Extra of the push payload as sent by the engagement SDK (JSON); FCM hands its data form (id, aps, data). */
    private const val EXTRA_APPUSH = "appush"

    /** Extra holding the parsed [MileRixPushExtra] given to the push dispatcher screen. */
    const val EXTRA_PUSH = "push_extra"

    private const val CHANNEL_ID = "push_channel"

    /**
     * Unknown JSON fields are ignored instead of failing the parse, so extra keys in a payload
     * don't drop the whole push.
     */
    private val mapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    @JvmStatic
    fun parsePush(intent: Intent): MileRixPushExtra? {
        return try {
            // Without the SDK extra, the JSON is rebuilt from the FCM extras. For an id of "42"
            // and an aps extra holding an alert, the result is {"idPush":42,"aps":{...}}. A
            // missing aps extra makes parsePush return null at once, without logging. An id that
            // isn't an integer, or an absent data extra, gives a null value, which JSONObject.put
            // leaves out of the object.
            val json = intent.getStringExtra(EXTRA_APPUSH) ?: JSONObject().put("idPush", intent.extras?.get("id")?.toString()?.toIntOrNull())
                .put("aps", JSONObject(intent.getStringExtra("aps") ?: return null))
                .put("datas", intent.getStringExtra("data")?.let { JSONObject(it) }).toString()
            mapper.readValue(json, MileRixPushExtra::class.java)
        } catch (e: Exception) {
            GlobalLogger.log(e)
            // Malformed JSON in any extra, or a payload Jackson can't map, ends here as null after
            // logging.
            null
        }
    }

    @JvmStatic
    fun onPushReceived(context: Context, intent: Intent) {
        val push = parsePush(intent) ?: return
        val body = push.aps?.alert?.body
        // The badge grows even for a push with no body, and such a push shows no notification.
        if (push.hasBadge()) {
            APBadgeUtils.addOneBadge(context)
        }
        if (body.isNullOrEmpty()) {
            return
        }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
        )
        val open = Intent(context, PushDispatcherActivity::class.java)
            .putExtra(EXTRA_PUSH, push)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Pushes without an id all use 0 as both request code and notification id. Each one
        // therefore replaces the previous one's pending intent and notification.
        val id = push.idPush ?: 0
        val pendingIntent = PendingIntent.getActivity(
            context, id, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notif_lcl)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(id, notification)
    }
}
