/*
 * Gives module managers static shortcuts to the APManager singleton's state, plus a helper that
 * posts work to the main thread. Each getter reads APManager again on every call.
 */
package com.milerix

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.milerix.manager.conf.APLocalConfiguration
import com.milerix.manager.conf.APOnlineConfiguration

abstract class APModuleManagerBase {

    companion object {

        @JvmStatic
        val context: Context
            get() = APManager.instance.application

        var onlineConfiguration: APOnlineConfiguration?
            get() = APManager.instance.onlineConfiguration
            set(value) {
                APManager.instance.onlineConfiguration = value
            }

        @JvmStatic
        val localConfiguration: APLocalConfiguration
            get() = APManager.instance.localConfiguration

        /**
         * The resumed activity of the app, or null when none is in the foreground.
         */
        @JvmStatic
        val activity: Activity?
            get() = APManager.instance.currentActivity

        /**
         * Posts the action to the main thread.
         */
        @JvmStatic
        fun runOnUiThread(action: Runnable) {
            // Posting queues the action even when it is called from the main thread, so the action
            // runs later rather than inline.
            Handler(Looper.getMainLooper()).post(action)
        }

    }
}
