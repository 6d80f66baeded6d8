/*
 * Returns a random device identifier that is made once and kept in preferences, making a new one
 * when the stored value is missing or empty, and sets it as a Crashlytics custom key on each call.
 */
package com.milerix.utils

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import java.util.UUID

object APDeviceUtils {

    @JvmStatic
    fun getDeviceUID(): String {
            var deviceUid = APPrefUtils.readString("PREFS_DEVICEUID", null);

            if (deviceUid == null || deviceUid == "") {
                deviceUid = UUID.randomUUID().toString()
                APPrefUtils.writeString("PREFS_DEVICEUID", deviceUid)
            }

            Firebase.crashlytics.setCustomKeys {
                key("device_uid", deviceUid)
            }
            return deviceUid
        }
}
