/*
 * Subclasses supply mileRixConfiguration, and attachBaseContext installs APSDK with it before
 * onCreate runs, passing the application itself as listener.
 */
package com.milerix

import android.app.Application
import android.content.Context

import com.milerix.manager.conf.APLocalConfiguration

abstract class APApplication : Application(), APSDKInterface {
    abstract val mileRixConfiguration: APLocalConfiguration

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        APSDK.install(this, mileRixConfiguration, this)
    }
}
