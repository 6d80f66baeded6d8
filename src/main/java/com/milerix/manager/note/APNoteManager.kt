/*
 * Schedules a single WARN log saying it started, after a delay in seconds, on a Handler bound to
 * the calling thread's Looper, and does nothing else.
 */
package com.milerix.manager.note

import android.os.Handler
import com.milerix.APModuleManagerBase
import com.milerix.manager.log.APLog
import com.milerix.manager.log.APLogLevel

internal class APNoteManager : APModuleManagerBase() {
    companion object {
        private const val TAG = "APNoteManager"

        fun start(delay: Int) {
            Handler().postDelayed({
                APLog.printAPLog(APLogLevel.WARN, TAG, "STARTED AFTER DELAY (in seconds): $delay")
            }, (delay * 1000).toLong())
        }
    }

}
