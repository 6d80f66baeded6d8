/*
 * Gson fills "active" and "delay" from JSON; any missing key keeps false or 0.
 */
package com.milerix.manager.conf.entities

import com.google.gson.annotations.SerializedName

class APComponentDialog {
    @SerializedName("active")
    var active: Boolean = false

    @SerializedName("delay")
    var delay: Int = 0
}
