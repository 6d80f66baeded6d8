/*
 * Aps block of a push, read by Gson; badge defaults to 0 and alert starts as an empty APPushAlert.
 */
package com.milerix.manager.push.entities

import com.google.gson.annotations.SerializedName

class APPushAps {
    @SerializedName("badge")
    var badge = 0

    @SerializedName("sound")
    var sound: String? = null

    @SerializedName("mutable_content")
    var mutableContent: Int? = null
        private set

    @SerializedName("alert")
    var alert = APPushAlert()
}
