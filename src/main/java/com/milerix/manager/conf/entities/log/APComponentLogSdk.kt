/*
 * Uses the same four keys as the app block, read from the sdk key. The level stays an unparsed
 * string.
 */
package com.milerix.manager.conf.entities.log

import com.google.gson.annotations.SerializedName

class APComponentLogSdk {
    @SerializedName("active")
    var active: Boolean = false
    @SerializedName("display")
    var display: Boolean = false
    @SerializedName("stream")
    var stream: Boolean = false
    @SerializedName("level")
    var level: String = ""
}
