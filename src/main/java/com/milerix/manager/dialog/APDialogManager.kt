/*
 * Fetches the dialog configuration from the web service and shows it. start waits delay seconds on
 * a timer thread, then calls runManager, which sends an SDK GET request. On a response, the JSON
 * string is mapped to an entity and passed to showPopin only while the application is running.
 * showPopin then sends it as a parcel to the dialog activity.
 */
package com.milerix.manager.dialog

import android.content.Intent
import android.util.Log
import com.milerix.APModuleManagerBase
import com.milerix.APSDK
import com.milerix.manager.dialog.entity.APDialogEntity
import com.milerix.manager.dialog.entity.APDialogParcelable
import com.milerix.manager.ws.APWSManager
import com.milerix.manager.ws.APWSRequest
import com.milerix.manager.ws.OnAPWSCallListener
import com.google.gson.Gson
import java.util.Timer
import kotlin.concurrent.schedule

internal object APDialogManager : APModuleManagerBase() {

    private val TAG = "APDialogManager"

    fun start(delay: Int) {
        // The delay is in seconds, so 5 becomes 5000 ms; the multiplication is done in Int before
        // toLong, and the timer thread is not a daemon.
        Timer("ShowDialog", false).schedule((delay * 1000).toLong()) { runManager() }
    }

    internal fun runManager() {
        val request = APWSRequest(APWSManager.HttpMethod.GET, "/sdk/dialog", object : OnAPWSCallListener() {
            override fun onResponse(request: APWSRequest, response: Any) {
                super.onResponse(request, response)

                try {
                    // A cast or parse failure, including a non-string response, is caught below
                    // and only logged, so no dialog appears.
                    val dialogEntity = Gson().fromJson(response as String, APDialogEntity::class.java)
                    // A response that arrives while the app is not running is dropped, not kept
                    // for later.
                    if (APSDK.isApplicationRunning) {
                        showPopin(dialogEntity)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.w(TAG, "Error, dialog not configured")
                }
            }

            override fun onError(request: APWSRequest, httpCode: Int, responseContent: String) {
                // Errors go only to the base listener; nothing is retried here.
                super.onError(request, httpCode, responseContent)
            }
        })
        request.isSdkRequest = true

        APWSManager.doRequest(request)
    }

    internal fun showPopin(dialogEntity: APDialogEntity) {
        // The entity is copied field by field into a parcelable, because the activity reads it
        // back as a Parcelable extra under the same key.
        val dialogParcelable = APDialogParcelable().also { it.parseEntity(dialogEntity) }
        val intent = Intent(context, APDialogActivity::class.java).apply {
            putExtra("/sdk/dialog", dialogParcelable)
            // The new-task flag lets startActivity work from the shared non-activity context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        context.startActivity(intent)
    }
}
