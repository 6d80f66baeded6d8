/*
 * A Gson-serialised device snapshot whose @SerializedName keys name both the stored preference
 * JSON and the posted fields. Build values, time zone and os defaults are read when an instance is
 * made, so a fresh instance describes the current device. deviceUID and lastSync start null and
 * are set only after a successful sync. isEquals decides whether the stored snapshot can stand in
 * for a new one.
 */
package com.milerix.manager.device.entity

import android.os.Build

import com.milerix.utils.APDeviceUtils
import com.google.gson.annotations.SerializedName

import java.util.TimeZone

class APDevice
{
    @SerializedName("device_uid")
    var deviceUID: String? = null
    @SerializedName("last_sync")
    var lastSync: Long? = null
    @SerializedName("model_version")
    var modelVersion: String? = ""
    @SerializedName("app_version")
    var appVersion: String? = ""
    // Because this is a construction default, a stored copy holding a different value no longer
    // matches a fresh instance, which forces a resend.
    @SerializedName("sdk_version")
    var sdkVersion: String? = "5.3.4"
    @SerializedName("screen_resolution")
    var screenResolution: String? = ""
    @SerializedName("carrier")
    var carrier: String? = ""
    @SerializedName("time_zone")
    var timeZone = TimeZone.getDefault().id
    @SerializedName("name")
    var name: String? = Build.DEVICE
    @SerializedName("manufacturer")
    var manufacturer: String? = Build.MANUFACTURER
    @SerializedName("language")
    var language: String? = ""
    @SerializedName("os_version")
    var osVersion: String? = Build.VERSION.RELEASE
    @SerializedName("os")
    var os: String? = "android"
    @SerializedName("model")
    var model: String? = Build.MODEL

    // The receiver is the stored copy. Its own UID must equal the current device UID and its
    // lastSync must be within a day. After that, every descriptive field must equal the
    // argument's. The argument's deviceUID and lastSync are never compared, so a fresh snapshot
    // with nulls there can still match.
    fun isEquals(deviceToCompare: APDevice): Boolean
    {
        if (deviceUID != APDeviceUtils.getDeviceUID())
        {
            return false
        }
        if (!isLastSyncValid)
        {
            return false
        }
        if (modelVersion != deviceToCompare.modelVersion)
        {
            return false
        }
        if (appVersion != deviceToCompare.appVersion)
        {
            return false
        }
        if (sdkVersion != deviceToCompare.sdkVersion)
        {
            return false
        }
        if (screenResolution != deviceToCompare.screenResolution)
        {
            return false
        }
        if (carrier != deviceToCompare.carrier)
        {
            return false
        }
        if (name != deviceToCompare.name)
        {
            return false
        }
        if (manufacturer != deviceToCompare.manufacturer)
        {
            return false
        }
        if (language != deviceToCompare.language)
        {
            return false
        }
        if (osVersion != deviceToCompare.osVersion)
        {
            return false
        }
        if (timeZone != deviceToCompare.timeZone)
        {
            return false
        }
        if (os != deviceToCompare.os)
        {
            return false
        }
        return model == deviceToCompare.model
    }

    // Last sync is valid for one day
    private val isLastSyncValid: Boolean
        // 24 * 3600 = 86400 seconds. With lastSync = 5000, the check is true while the current
        // time in seconds is at most 91400 and false from 91401 on.
        private get() = lastSync != null && System.currentTimeMillis() / 1000 <= lastSync!! + 24 * 3600
}
