/*
 * Logs a warning once a given number of seconds has passed; nothing else is scheduled or polled.
 */
package com.milerix.manager.poll

import android.os.Handler
import com.milerix.APModuleManagerBase
import com.milerix.manager.log.APLog
import com.milerix.manager.log.APLogLevel

class APPollManager : APModuleManagerBase() {


    companion object {
        private const val TAG = "APPollManager"

        fun start(delay: Int) {
            // Handler() binds to the calling thread's Looper, so start must run on a thread that
            // has one, such as the main thread.
            val mHandler = Handler()
            mHandler.postDelayed({
                APLog.printAPLog(APLogLevel.WARN, TAG, "STARTED AFTER DELAY (in seconds): $delay")
            }, (delay * 1000).toLong())

        }
    }
}
