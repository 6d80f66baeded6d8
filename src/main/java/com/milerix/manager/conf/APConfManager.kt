/*
 * Fetches the SDK's remote configuration and starts the feature modules it enables. start() sends
 * a GET to /sdk/configuration. A parsed response is saved to preferences and then loaded, while a
 * parse failure or an HTTP error goes through onGetConfFailed, which falls back to the last saved
 * configuration and then to the bundled default asset. Every path writes onlineConfiguration
 * before calling loadConfiguration. That method works on a new thread: it raises a launch counter
 * in preferences and, when the device is online, starts each component whose flag is set.
 */
package com.milerix.manager.conf

import android.os.Looper
import android.util.Log
import com.milerix.APManager
import com.milerix.APModuleManagerBase
import com.milerix.manager.crash.APCrashManager
import com.milerix.manager.device.APDeviceManager
import com.milerix.manager.dialog.APDialogManager
import com.milerix.manager.interstitial.APInterstitialManager
import com.milerix.manager.log.APLog.Companion.printAPLog
import com.milerix.manager.log.APLogLevel
import com.milerix.manager.push.APPushManager
import com.milerix.manager.stats.APStatsManager
import com.milerix.manager.text.APTextManager
import com.milerix.manager.ws.APWSManager
import com.milerix.manager.ws.APWSRequest
import com.milerix.manager.ws.OnAPWSCallListener
import com.milerix.utils.APNetworkUtils
import com.milerix.utils.APPrefUtils
import com.google.gson.Gson
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

internal class  APConfManager : APModuleManagerBase() {
    companion object {
        val TAG: String = "APConfManager"

        fun start() {
            val request = APWSRequest(APWSManager.HttpMethod.GET, "/sdk/configuration", object : OnAPWSCallListener() {
                @Throws(IOException::class)
                override fun onResponse(request: APWSRequest, response: Any) {
                    super.onResponse(request, response)

                    try {
                        // Gson maps the response text onto APOnlineConfiguration through its
                        // serialized names; malformed JSON throws into the catch below, so the
                        // fallback chain runs instead of a load.
                        onlineConfiguration = Gson().fromJson(response.toString(), APOnlineConfiguration::class.java)
                        // Saving before loading lets a later failed fetch recover this same
                        // configuration through onGetConfFailed.
                        onlineConfiguration?.saveToSharedPref()
                        Log.d(TAG,"acquired configuration saved")
                        loadConfiguration()
                    }
                    catch (e : Exception){
                        Log.e(TAG,"acquired configuration parsing failed")
                        onGetConfFailed()
                        e.printStackTrace()
                    }
                }

                override fun onError(request: APWSRequest, httpCode: Int, responseContent: String) {
                    super.onError(request, httpCode, responseContent)
                    Log.e(TAG,"Error $httpCode $responseContent")
                    onGetConfFailed()
                }
            })
            request.isSdkRequest = true
            APWSManager.doRequest(request)
        }

        fun onGetConfFailed(){
            Log.e(TAG,"on configuration failed from ws")
            // The stored configuration is tried first and the bundled asset second; if the asset
            // is also unreadable, onlineConfiguration stays null and loadConfiguration only logs
            // an error.
            onlineConfiguration = APOnlineConfiguration().getFromSharedPref()
            if(onlineConfiguration != null){
                Log.i(TAG, "last configuration known")
                loadConfiguration()
            }
            else{
                Log.i(TAG,"last configuration unknown")
                onlineConfiguration = APOnlineConfiguration().getDefaultFromAssets()
                loadConfiguration()
            }
        }

        private fun loadConfiguration(){
            // The worker thread uses the configuration as it was when loading started
            val conf = onlineConfiguration
            if (conf!=null) {
                printAPLog(APLogLevel.INFO, TAG,"LAUNCHING SDK APPS PANEL")
                printAPLog(APLogLevel.INFO,TAG, "SDK VERSION : 5.3.4")

                Thread {
                    Looper.prepare()
                    // The counter rises on every load, fallback loads included; on the first run
                    // the default 0 gives a count of 1.
                    val c = APPrefUtils.readInteger("cpt_lancement", 0) + 1
                    APPrefUtils.writeInteger("cpt_lancement", c)
                    printAPLog(APLogLevel.INFO,TAG,
                        "Count of launches : $c")

                    printAPLog(APLogLevel.INFO, TAG,"Configuration load")
                    // When the device is offline, no module starts, yet the launch counter above
                    // has already been raised.
                    if (APNetworkUtils.isOnline(APManager.instance!!.application)) {
                        printAPLog(APLogLevel.INFO,TAG, "Network ok. Init modules")

                        // Each component is checked on its own flag, so any mix of modules can
                        // start; interstitial and push check their auto flag rather than active.
                        if(conf.components.stat.active) {
                            APStatsManager.sendSavedState()
                        }

                        if (conf.components.crash.active) {
                            APCrashManager.start()
                        }

                        if(conf.components.device.active) {
                            APDeviceManager.sendDeviceInformation(APManager.instance!!.application!!)
                        }

                        if(conf.components.textManager.active){
                            APTextManager.requestResource()
                        }

                        if (conf.components.dialog.active) {
                            APDialogManager.start(conf.components.dialog.delay)
                        }

                        if(conf.components.interstitial.auto){
                            APInterstitialManager.start()
                        }

                        if(conf.components.push.auto) {
                            // The push delay is in seconds: a delay of 3 schedules the permission
                            // request 3000 ms later, on the Timer's own thread rather than this
                            // worker thread.
                            val handler = Timer()
                            handler.schedule(object : TimerTask() {
                                override fun run() {
                                    APPushManager.requestPermissionIfNeeded()
                                }
                            }, conf.components.push.delay.toLong()*1000)
                        }
                    }
                }.start()
            }
            else{
                Log.e(TAG,"online configuration is null")
            }
        }
    }
}
