/*
 * Gson maps "active", "auto" and "delay" onto these fields; any missing key keeps false or 0.
 */
package com.milerix.manager.conf.entities

import com.google.gson.annotations.SerializedName

class APComponentPush {
    @SerializedName("active")
    var active: Boolean = false

    @SerializedName("auto")
    var auto: Boolean = false

    @SerializedName("delay")
    var delay: Int = 0
}
