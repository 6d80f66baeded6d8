/*
 * Host callbacks, each with a default body; the Boolean ones return false unless overridden.
 */
package com.milerix

import android.content.Context
import android.content.Intent

interface APSDKInterface {

    fun onPushReceived(from : Context, e: Intent): Boolean{
        return false
    }

    fun onDeepLinkReceived(deepLink: String) {}

    fun onCrash(e: Throwable): Boolean{
        return false
    }
}
