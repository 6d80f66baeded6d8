/*
 * Holds the app log block's active, display and stream flags, plus a level kept as raw text.
 */
package com.milerix.manager.conf.entities.log

import com.google.gson.annotations.SerializedName

class APComponentLogApp {
    @SerializedName("active")
    var active: Boolean = false
    @SerializedName("display")
    var display: Boolean = false
    @SerializedName("stream")
    var stream: Boolean = false
    @SerializedName("level")
    var level: String = ""
}
