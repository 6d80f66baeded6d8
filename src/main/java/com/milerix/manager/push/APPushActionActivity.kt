/*
 * Handles taps and dismissals of the notifications that APPushManager builds, and shows no UI of
 * its own. It reads extras from its launching intent. A dismissal only lowers the badge count. A
 * tap records a click stat, then opens an http redirect in a viewer or hands any other redirect to
 * the SDK listener. Without a redirect it brings up the host app's launch activity. The activity
 * finishes in onCreate right after processing.
 */
package com.milerix.manager.push

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.milerix.APSDK
import com.milerix.manager.push.entities.APPush
import com.milerix.utils.APBadgeUtils
import com.google.gson.Gson

class APPushActionActivity : AppCompatActivity() {

    val TAG = "APPushActionActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.processPushActions()
        // Finishing at once keeps this activity from ever staying on screen; activities it started
        // are not affected.
        this.finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only stores the new intent; processPushActions is not called from here.
        this.intent = intent
    }

    fun processPushActions() {
        Log.d(TAG, "processPushActions")
        // With no extras nothing happens. The dismiss intent carries EXTRA_PUSH_CANCELED=true and
        // no payload, so it is checked first.
        this.intent.extras?.let { bundle ->
            if (bundle.getBoolean("EXTRA_PUSH_CANCELED", false)) {
                APBadgeUtils.removeOneBadge(this)
                Log.d("PUSH", "cancel")
            } else if (bundle.containsKey("EXTRA_PUSH_PAYLOAD")) {
                val appushStr = bundle.getString("EXTRA_PUSH_PAYLOAD")
                // The payload is the whole APPush that setBaseAction serialized with Gson.
                val apPush = Gson().fromJson(appushStr, APPush::class.java)

                // The click is recorded before any redirect, so it counts even when a redirect
                // returns early below.
                APPushManager.processStats(apPush.id, APPushManager.AP_PUSH_CLICKED)

                if (apPush.urlRedirect != null) {
                    // Any value starting with "http", https included, opens an ACTION_VIEW;
                    // NEW_TASK lets it start outside this finishing activity.
                    if (apPush.urlRedirect!!.startsWith("http")) {
                        val url = apPush.urlRedirect!!
                        val uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        this.startActivity(intent)
                        return
                    } else {
                        // With no listener there is no return, so a non-http redirect falls
                        // through to the app-launch logic below; neither redirect path changes the
                        // badge.
                        APSDK.listener?.let {
                            it.onDeepLinkReceived(apPush.urlRedirect!!)
                            return
                        }
                    }
                }
                // A running app only loses one badge; otherwise the launcher activity is started
                // with the push extras.
                val isAppOn = APSDK.isApplicationRunning


                if (isAppOn) {
                    APBadgeUtils.removeOneBadge(this)
                } else {
                    Log.d("PUSH", "activity")
                    APPushManager.mainActivityIntent?.let {
                        // Clearing flags drops those set on the launch intent before it is started
                        // from here.
                        it.flags = 0
                        // The `intent` declared in the http branch is out of scope, so this is the
                        // activity's own intent, whose extras exist because this block runs inside
                        // extras?.let.
                        it.putExtras(intent.extras!!)
                        startActivity(it)
                        APBadgeUtils.removeOneBadge(this)
                    }
                }
            } else {
                Log.d("PUSH", "no payload")
            }
        }
    }
}
