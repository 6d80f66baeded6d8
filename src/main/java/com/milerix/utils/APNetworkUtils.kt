package com.milerix.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager

object APNetworkUtils {

    /**
     * Gets detail information on the network.
     *
     * @param context Context
     * @return NetworkInfo
     */
    fun getNetworkInfo(context: Context): NetworkInfo? {
        // activeNetworkInfo is null when no network is active, so callers must handle a null
        // result.
        val mConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return mConnectivityManager.activeNetworkInfo
    }

    /**
     * Gets the string representation of the type of network connection.
     *
     * @param context Context
     * @return connection type name
     */
    fun getConnectionType(context: Context): String {
        val info = getNetworkInfo(context)
        // With no active network, type and subtype are both null, so the result is "unkown".
        return getConnectionType(info?.type, info?.subtype)
    }


    /**
     * Gets the string representation of the type of network connection.
     *
     * @param type    type
     * @param subType subtype
     * @return connection type name
     */
    private fun getConnectionType(type: Int?, subType: Int?): String {
        // This default is returned for a null type, any type other than Wi-Fi or mobile, and
        // mobile subtypes not listed below.
        var res = "unkown"

        if (type != null && type == ConnectivityManager.TYPE_WIFI) {
            res = "wifi"
        }

        if (type != null && type == ConnectivityManager.TYPE_MOBILE) {
            // Subtypes are checked only for a mobile connection. A null or unlisted subtype, such
            // as NETWORK_TYPE_NR, keeps the default label.
            if (subType != null && subType == TelephonyManager.NETWORK_TYPE_1xRTT)
                res = "1xrtt"
            else if (subType != null && subType == TelephonyManager.NETWORK_TYPE_CDMA)
                res = "cdma"
            else if (subType != null && subType == TelephonyManager.NETWORK_TYPE_EDGE)
                res = "edge"
            else if (subType != null && subType == TelephonyManager.NETWORK_TYPE_EVDO_0)
                res = "evdo_0"
            else if (subType != null && subType == TelephonyManager.NETWORK_TYPE_EVDO_A)
                res = "evdo_a"
            else if (subType != null && subType == TelephonyManager.NETWORK_TYPE_GPRS)
                res = "gprs"
            else if (subType != null && subType == TelephonyManager.NETWORK_TYPE_HSDPA)
                res = "hsdpa"
            else if (subType != null && subType == TelephonyManager.NETWORK_TYPE_HSPA)
                res = "hspa"
            else if (subType != null && subType == TelephonyManager.NETWORK_TYPE_HSUPA)
                res = "hsupa"
            else if (subType != null && subType == TelephonyManager.NETWORK_TYPE_UMTS)
                res = "umts"
            else if (subType != null && subType == TelephonyManager.NETWORK_TYPE_IDEN)
                res = "iden"
            else if (subType != null && subType == TelephonyManager.NETWORK_TYPE_LTE)
                res = "lte"
        }
        return res
    }


    /**
     * Checks whether we are connected or not.
     *
     * @param context Context
     * @return Whether we are connected
     */
    fun isOnline(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        // Needs an active network that is also connected, so a network that is still connecting
        // counts as offline.
        return netInfo != null && netInfo.isConnected
    }

}
