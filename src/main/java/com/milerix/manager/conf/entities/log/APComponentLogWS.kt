/*
 * Mirrors the app and sdk blocks for the ws key: three flags that default to false and a free-text
 * level.
 */
package com.milerix.manager.conf.entities.log

import com.google.gson.annotations.SerializedName

class APComponentLogWS {
    @SerializedName("active")
    var active: Boolean = false
    @SerializedName("display")
    var display: Boolean = false
    @SerializedName("stream")
    var stream: Boolean = false
    @SerializedName("level")
    var level: String = ""
}
