/*
 * Decides whether to show an interstitial, fetches it from the server and launches the activity
 * that displays it. start checks the online configuration and a display limit kept in preferences,
 * then schedules runManager on a Timer after the configured delay. runManager sends a GET request
 * and parses the response into an entity. showInterstitial copies that entity into a Parcelable
 * model and passes it to APInterstitialActivity. All members live in the companion object and rely
 * on onlineConfiguration and context.
 */
package com.milerix.manager.interstitial

import android.content.Intent
import android.util.Log

import com.milerix.APModuleManagerBase
import com.milerix.APSDK
import com.milerix.manager.ws.APWSManager
import com.milerix.manager.ws.APWSManager.HttpMethod
import com.milerix.manager.ws.APWSRequest
import com.milerix.manager.ws.OnAPWSCallListener
import com.milerix.utils.APPrefUtils
import com.google.gson.Gson

import java.io.IOException
import java.util.Timer
import java.util.TimerTask

class APInterstitialManager : APModuleManagerBase() {
    companion object {
        private const val TAG = "APInterstitialManager"

        fun start() {
            // If no configuration has been loaded yet, nothing is scheduled and only an error is
            // logged.
            onlineConfiguration?.let { configuration ->

                if (configuration.components.interstitial.active) {
                    // Set display delay
                    val delay = configuration.components.interstitial.delay
                    val displayLimit = configuration.components.interstitial.displayLimit

                    // Times are in seconds, and the earliest next display is the last display plus
                    // displayLimit. Example: last display 1000 and displayLimit 3600 give 4600, so
                    // a display is allowed only once the current time passes 4600. With no stored
                    // value the base is 0.
                    val lastInterstitial = APPrefUtils.readLong("PREFS_LAST_INTERSTITIAL", 0L) + displayLimit

                    // Divided by 1000 so the comparison is in seconds, like the stored value.
                    val currentTime = System.currentTimeMillis() / 1000

                    // The time is stored before the delayed fetch runs, so a failed request, or an
                    // app closed during the delay, still counts as a display.
                    if (currentTime > lastInterstitial) {

                        // Store displayed interstitial time
                        APPrefUtils.writeLong("PREFS_LAST_INTERSTITIAL", currentTime)

                        // Display interstitial
                        Timer().schedule(object : TimerTask() {
                            // Runs on the Timer's background thread; delay is in seconds and
                            // schedule takes milliseconds, hence delay * 1000 below.
                            override fun run() {
                                Log.i(TAG, "APInterstitialManager started after $delay second(s)")
                                runManager()
                            }
                        }, (delay * 1000).toLong())
                    } else {
                        Log.i(TAG, "APInterstitialManager has been displayed too recently wait a moment before trying again...")
                    }
                } else {
                    Log.i(TAG, "APInterstitialManager is not activated")
                }
            } ?: Log.e(TAG, "onlineConfiguration is not available yet")
        }

        /**
         * Response handling lives in the listener; the request is marked as an SDK request before
         * it is handed to APWSManager.
         */
        private fun runManager() {
            val request = APWSRequest(HttpMethod.GET, "/sdk/interstitials", object : OnAPWSCallListener() {
                @Throws(IOException::class)
                override fun onResponse(request: APWSRequest, response: Any) {
                    super.onResponse(request, response)

                    try {
                        // The response is expected to be the raw JSON string; any other type, or
                        // malformed JSON, throws and is caught below.
                        val interstitial = Gson().fromJson(response as String, APInterstitialEntity::class.java)

                        // Gson can return null, for example for an empty body.
                        if (interstitial != null) {

                            // If application is running
                            if (APSDK.isApplicationRunning) {
                                // Shown only while the app is running; otherwise the fetched
                                // interstitial is dropped, although its display time was already
                                // stored.
                                showInterstitial(interstitial)
                            }
                        } else {
                            Log.w(TAG, "Interstitial result not parsalabled")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.w(TAG, "Interstitial result not parsalabled")
                    }
                }

                // Errors add nothing beyond the base handling, so no interstitial is shown.
                override fun onError(request: APWSRequest, httpCode: Int, responseContent: String) {
                    super.onError(request, httpCode, responseContent)
                }
            })

            request.isSdkRequest = true
            APWSManager.doRequest(request)
        }

        private fun showInterstitial(interstitialEntity: APInterstitialEntity) {
            val intent = Intent(context, APInterstitialActivity::class.java)
            // Required because context need not be an Activity, and starting an activity from
            // another context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The key must match the one read in APInterstitialActivity.onCreate; the entity is
            // copied field by field because only the model is Parcelable.
            intent.putExtra("/sdk/interstitials",
                            APInterstitialModel(id = interstitialEntity.id,
                                                type = interstitialEntity.type,
                                                portraitPictureUrl = interstitialEntity.portraitPictureUrl,
                                                landscapePictureUrl = interstitialEntity.landscapePictureUrl,
                                                redirectUrl = interstitialEntity.redirectUrl,
                                                webviewUrl = interstitialEntity.webviewUrl,
                                                created = interstitialEntity.created,
                                                updated = interstitialEntity.updated
                            )
            )
            context.startActivity(intent)
        }
    }
}
