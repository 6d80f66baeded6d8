/*
 * Older aps block in which alert, badge and sound are all plain strings; APPushV4.toV5 converts
 * it.
 */
package com.milerix.manager.push.entities.v4

import com.google.gson.annotations.SerializedName

class APPushApsV4 {
    @SerializedName("alert")
    var alert: String? = null
        private set

    @SerializedName("badge")
    var badge: String? = null
        private set

    @SerializedName("sound")
    var sound: String? = null
        private set
}
