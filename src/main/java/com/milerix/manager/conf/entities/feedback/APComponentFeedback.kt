/*
 * Holds feedback settings: an enable flag, a display_send flag, an integer delay and the network
 * block read from the network key.
 */
package com.milerix.manager.conf.entities.feedback

import com.google.gson.annotations.SerializedName

class APComponentFeedback {
    @SerializedName("active")
    var active: Boolean = false
    @SerializedName("display_send")
    var deisplaySend: Boolean = false
    @SerializedName("delay")
    var delay: Int = 0

    @SerializedName("network")
    var network: APComponentNetwork = APComponentNetwork()
}
