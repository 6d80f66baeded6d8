/*
 * Keeps the SDK's process-wide state in one lazily created singleton: the application, the local
 * and online configurations, and the activity currently resumed. initApplication must run first,
 * since it sets the lateinit fields, registers the callbacks that track the resumed activity and
 * initializes APTextManager. startManager then starts APConfManager.
 */
package com.milerix

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

import com.milerix.manager.conf.APConfManager
import com.milerix.manager.conf.APLocalConfiguration
import com.milerix.manager.conf.APOnlineConfiguration
import com.milerix.manager.text.APTextManager

class APManager private constructor() {


    /**
     * Holder builds the instance, and the companion exposes it through lazy, which synchronizes by
     * default, so one APManager exists per process.
     */
    private object Holder { val INSTANCE = APManager() }
    companion object {
        val instance: APManager by lazy { Holder.INSTANCE }
    }

    private val TAG = this::class.java.simpleName

    /*********************************************************************************************
     * Internal APP managers context
     *********************************************************************************************/

    lateinit var application: Application

    /**
     * The activity in the foreground, null when none is resumed.
     */
    private var resumedActivity: WeakReference<Activity>? = null
    /**
     * The weak reference lets a finished activity be garbage collected, and the getter then
     * returns null.
     */
    val currentActivity: Activity?
        get() = resumedActivity?.get()




    /*********************************************************************************************
     * Current APP managers Configuration
     *********************************************************************************************/
    lateinit var localConfiguration: APLocalConfiguration

    /**
     * Starts null until something assigns it, such as APModuleManagerBase.onlineConfiguration.
     */
    var onlineConfiguration: APOnlineConfiguration? = null


    /*********************************************************************************************
     * Setup
     *********************************************************************************************/

    fun initApplication(application: Application, localConfiguration : APLocalConfiguration){
        // Reading application or localConfiguration before this point throws
        // UninitializedPropertyAccessException.
        this.application = application
        this.localConfiguration = localConfiguration
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) { resumedActivity = WeakReference(activity) }
            override fun onActivityPaused(activity: Activity) {
                // Clears only when the pausing activity is the stored one, so a late pause never
                // erases a newer activity.
                if (resumedActivity?.get() === activity) resumedActivity = null
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        APTextManager.init()
    }

    fun startManager(){
        APConfManager.start()

    }
}
