/*
 * Gson maps "active", "auto", "delay" and "display_limit" onto these fields; any key missing from
 * the JSON keeps false or 0.
 */
package com.milerix.manager.conf.entities

import com.google.gson.annotations.SerializedName

class APComponentInterstitial {
    @SerializedName("active")
    var active: Boolean = false

    @SerializedName("auto")
    var auto: Boolean = false

    @SerializedName("delay")
    var delay: Int = 0

    @SerializedName("display_limit")
    var displayLimit: Int = 0
}
