/*
 * Receives Firebase tokens and messages for the SDK. A refreshed token is sent to the server
 * through APPushManager and then stored under PUSH_TOKEN. For each incoming message, the known
 * data entries are copied into one JSONObject. That object is put as text in the appush extra of
 * an Intent whose action is the app key, and the Intent is handed to APPushManager.processPush.
 * Messages whose sender is not apnl are dropped.
 */
package com.milerix.manager.push.fcm

import android.content.Intent
import android.util.Log
import com.milerix.APSDK
import com.milerix.manager.push.APPushManager
import com.milerix.utils.APLogUtils
import com.milerix.utils.APPrefUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject

class APFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Called when a new registration token is received.
     */
    override fun onNewToken(refreshedToken: String) {
        super.onNewToken(refreshedToken)
        Log.d(TAG, "Refreshed token: $refreshedToken")

        sendRegistrationToServer(refreshedToken)
        APPrefUtils.writeString("PUSH_TOKEN",refreshedToken)
    }

    private fun sendRegistrationToServer(token: String) {
        APPushManager.sendRegistrationToServer(token)
    }

    /**
     * Only logs, to both logcat and APLogUtils, before the default handling runs.
     */
    override fun onDeletedMessages() {
        Log.d(TAG, "onDeletedMessages")
        APLogUtils.log("onDeletedMessages")
        super.onDeletedMessages()
    }
    override fun onTaskRemoved(rootIntent: Intent?) {
        Log.d(TAG, "onTaskRemoved")
        super.onTaskRemoved(rootIntent)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG,"APFirebaseMessagingService/onMessageReceived remoteMessage.notification : " + remoteMessage.notification)
        Log.d(TAG,"APFirebaseMessagingService/onMessageReceived remoteMessage.data : " + remoteMessage.data)
        // The action comes from INTENT_FILTER_ACTION, which is read once from the SDK
        // configuration.
        val intent = Intent(INTENT_FILTER_ACTION)

        // Each key is copied only when the message carries it, so keys that are absent stay absent
        // in the built object.
        val `object` = JSONObject()
        if(remoteMessage.data.containsKey("id"))
            `object`.put("id",remoteMessage.data["id"])

        if(remoteMessage.data.containsKey("sender"))
            `object`.put("sender",remoteMessage.data["sender"])

        if(remoteMessage.data.containsKey("aps"))
            // aps, data and datas arrive as JSON text and are parsed into objects; text in any of
            // them that does not parse is left out.
            `object`.put("aps",remoteMessage.data["aps"]?.let { runCatching { JSONObject(it) }.getOrNull() })

        if(remoteMessage.data.containsKey("data"))
            `object`.put("data",remoteMessage.data["data"]?.let { runCatching { JSONObject(it) }.getOrNull() })

        if(remoteMessage.data.containsKey("priority"))
            `object`.put("priority",remoteMessage.data["priority"])

        if(remoteMessage.data.containsKey("picture"))
            `object`.put("picture",remoteMessage.data["picture"])

        if(remoteMessage.data.containsKey("url_redirect"))
            `object`.put("url_redirect",remoteMessage.data["url_redirect"])

        // Keys of both payload shapes are copied: the current one (id, data, url_redirect) and the
        // older one (idPush, datas, url).
        if(remoteMessage.data.containsKey("idPush"))
            `object`.put("idPush",remoteMessage.data["idPush"])

        if(remoteMessage.data.containsKey("url"))
            `object`.put("url",remoteMessage.data["url"])

        if(remoteMessage.data.containsKey("datas"))
            `object`.put("datas",remoteMessage.data["datas"]?.let { runCatching { JSONObject(it) }.getOrNull() })

        // A message with no sender is ignored, and so is one with any sender other than apnl.
        // Checking has first keeps getString from throwing on a missing key.
        if (`object`.has("sender")) {
            if(`object`.getString("sender") == "apnl"){
                intent.putExtra(
                    "appush",
                    `object`.toString()
                )
                APPushManager.processPush(this,intent)
            }
        }
    }

    companion object {
        private val TAG = "APMessagingService"

        /**
         * Evaluated when the companion object is first used, so APSDK.localConf must already be
         * set up by then.
         */
        val INTENT_FILTER_ACTION = APSDK.localConf.appKey
    }
}
