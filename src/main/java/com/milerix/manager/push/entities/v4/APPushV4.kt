/*
 * Older push payload with idPush, url and datas keys. toV5 copies it into a new APPush so later
 * code handles one shape. The old alert string becomes the new alert body. Fields with no older
 * counterpart, such as priority, picture, sender, title and subtitle, keep their defaults.
 */
package com.milerix.manager.push.entities.v4

import com.milerix.manager.push.entities.APPush
import com.milerix.manager.push.entities.APPushAlert
import com.milerix.manager.push.entities.APPushAps
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class APPushV4 {
    @SerializedName("idPush")
    var idPush = 0
        private set

    @SerializedName("message")
    var message: String? = null
        private set

    @SerializedName("url")
    var url: String? = null
        private set

    @SerializedName("datas")
    var datas: JSONObject? = null
        private set

    @SerializedName("aps")
    val aps: APPushApsV4 = APPushApsV4()

    fun toV5(): APPush {
        val newPush = APPush()
        newPush.id = this.idPush
        newPush.urlRedirect = this.url
        newPush.data = this.datas

        val aps = APPushAps()

        val alert = APPushAlert()
        alert.body = this.aps.alert

        // A missing or non-numeric badge, such as "3a", leaves the new badge at its default 0,
        // while "3" becomes 3.
        val badgeString = this.aps.badge
        if (badgeString != null) {
            val badge = badgeString.toIntOrNull()
            if (badge != null) {
                aps.badge = badge.toInt()
            }
        }

        aps.sound = this.aps.sound

        aps.alert = alert
        newPush.aps = aps

        return newPush
    }
}
