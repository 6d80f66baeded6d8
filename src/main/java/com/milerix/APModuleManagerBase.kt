package com.milerix

import android.content.Context

import com.milerix.manager.conf.APLocalConfiguration
import com.milerix.manager.conf.APOnlineConfiguration

abstract class APModuleManagerBase {

    /**
     * Each getter reads APManager.instance on every access; nothing is cached here.
     */
    companion object {

        val context: Context
            get() = APManager.instance.application

        /**
         * Writes go to the shared APManager field, so every module sees the same value.
         */
        var onlineConfiguration: APOnlineConfiguration?
            get() = APManager.instance.onlineConfiguration
            set(value) {
                APManager.instance.onlineConfiguration = value
            }

        val localConfiguration: APLocalConfiguration
            get() = APManager.instance.localConfiguration

    }
}
