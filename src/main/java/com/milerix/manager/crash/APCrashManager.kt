/*
 * Installs a process-wide uncaught-exception handler that first offers each crash to the SDK
 * listener. If the listener reports it handled the crash, nothing else happens. Otherwise the
 * previously stored default handler runs and the process exits with status 2. Nothing is installed
 * until start() is called.
 */
package com.milerix.manager.crash

import android.util.Log

import com.milerix.APModuleManagerBase
import com.milerix.APSDK
import com.milerix.APSDKInterface

import kotlin.system.exitProcess

class APCrashManager : APModuleManagerBase() {
    companion object {
        private val TAG  = APCrashManager::class.java.simpleName
        // Handler that was installed before this class was loaded
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

        fun start() {
            Log.d(TAG, "APCrashManager init")
            Thread.setDefaultUncaughtExceptionHandler(CustomExceptionHandler())
        }

    }

    class CustomExceptionHandler : Thread.UncaughtExceptionHandler {

        override fun uncaughtException(t: Thread, e: Throwable) {
            val h: APSDKInterface? = APSDK.listener
            val isCrashManaged = if(h != null){
                h.onCrash(e)
            }else{
                Log.i(TAG, "SDK interface not implemented")
                false
            }
            // A true result from onCrash skips both the stored handler and exitProcess, so the
            // failing thread simply ends.
            if(isCrashManaged){
                return
            }
            else{
                Log.e(TAG, "Uncaught exception no handled", e)
                defaultHandler.uncaughtException(t, e)
                exitProcess(2)
            }
        }
    }
}
