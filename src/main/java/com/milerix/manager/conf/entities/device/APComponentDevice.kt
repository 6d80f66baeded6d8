/*
 * Holds the device section: an enable flag, two integer timings that default to zero, and a nested
 * data block.
 */
package com.milerix.manager.conf.entities.device

import com.google.gson.annotations.SerializedName

class APComponentDevice {
    @SerializedName("active")
    var active: Boolean = false

    @SerializedName("delay")
    var delay: Int = 0

    @SerializedName("timeout_patch")
    var timeoutPatch: Int = 0

    @SerializedName("data")
    var data: APComponentDeviceData = APComponentDeviceData()
}
