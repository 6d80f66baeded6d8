/*
 * Writes one warning log entry after a delay given in seconds, posted to the calling thread's
 * looper.
 */
package com.milerix.manager.version

import android.os.Handler
import com.milerix.APModuleManagerBase
import com.milerix.manager.log.APLog
import com.milerix.manager.log.APLogLevel

class APVersionManager: APModuleManagerBase() {
    companion object {
        private const val TAG = "APVersionManager"

        fun start(delay: Int) {
            // The no-argument Handler binds to the calling thread's Looper, so callers need one;
            // the delay converts seconds to milliseconds, e.g. 3 becomes 3000.
            Handler().postDelayed({
                APLog.printAPLog(APLogLevel.WARN, TAG, "STARTED AFTER DELAY (in seconds): $delay")
            }, (delay * 1_000).toLong())
        }
    }
}
