/*
 * Applies the online log configuration to APLog's shared fields after a delay given in seconds.
 * For example, 5 becomes a 5000 ms post on a Handler bound to the calling thread's Looper.
 */
package com.milerix.manager.log

import android.os.Handler
import com.milerix.APModuleManagerBase

internal class APLogManager : APModuleManagerBase() {
    companion object {
        private const val TAG = "APLogManager"

        fun start(delay: Int) {
            Handler().postDelayed({
                // This message is logged before runManager runs, so it only appears if logging was
                // already switched on.
                APLog.printAPLog(APLogLevel.WARN, TAG, "STARTED AFTER DELAY (in seconds): $delay")
                runManager()
            }, (delay * 1000).toLong())
        }

        private fun runManager() {
            APModuleManagerBase.onlineConfiguration?.let {
                val apLogConfiguration = it.components.log
                APLog.isLogStreamActived = apLogConfiguration.app.stream
                APLog.isLogActived = apLogConfiguration.active
                APLog.logLevel = APLogLevel.getAPLogLevel(apLogConfiguration.app.level)
                APLog.appName = it.appName
                APLog.streamUrl = apLogConfiguration.streamUrl
            }
        }
    }
}
