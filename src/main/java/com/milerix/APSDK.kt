/*
 * Installs the SDK and follows the whole app process between foreground and background. install
 * stores its arguments, records the app version name in the local configuration, initializes
 * APManager and registers this object with ProcessLifecycleOwner, so onResume and onStop fire for
 * the process rather than for each activity. Coming to the foreground clears the badge, starts a
 * stats session and starts the managers. Going to the background ends the session, deletes the
 * session UUID and sends saved stats.
 */
package com.milerix

import android.app.Application
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.milerix.manager.conf.APLocalConfiguration
import com.milerix.manager.stats.APStatsManager
import com.milerix.utils.APBadgeUtils
import com.milerix.utils.APUUIDUtils

object APSDK : LifecycleObserver {

    private val TAG = APSDK::class.java.simpleName

    lateinit var manager: APManager
    lateinit var application: Application
    lateinit var localConf: APLocalConfiguration
    var listener: APSDKInterface? = null

    /**
     * True from ON_RESUME until ON_STOP; ON_PAUSE is not observed, so it stays true while the app
     * is paused but not yet stopped.
     */
    var isApplicationRunning = false






    /* ****************************************************************************************
     * Setup
     ******************************************************************************************/

    @JvmOverloads
    fun install(app: Application, conf: APLocalConfiguration, listen: APSDKInterface? = null) {
        Log.d(TAG, "install")
        manager = APManager.instance
        application = app
        localConf = conf
        listener = listen

        val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
        localConf.versionApp = packageInfo.versionName


        manager.initApplication(application, localConf)

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)



    }

    /* ****************************************************************************************
     * On Start and Stop Application
     ******************************************************************************************/

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Log.d(TAG, "OnResume")
        isApplicationRunning = true
        APBadgeUtils.clearBadge(application.applicationContext)

        // Add stat
        APStatsManager.startSession()

        // Start managers
        manager.startManager()

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        Log.d(TAG, "OnStop")
        isApplicationRunning = false

        APStatsManager.endSession()
        // Runs after endSession, so the session is ended while its UUID still exists.
        APUUIDUtils.deleteSessionUUID()
        APStatsManager.sendSavedState()
    }


}
