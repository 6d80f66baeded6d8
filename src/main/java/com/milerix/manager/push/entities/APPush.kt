/*
 * Gson-mapped model of the current push payload; id defaults to 0, sender to an empty string, and
 * aps starts as an empty APPushAps rather than null.
 */
package com.milerix.manager.push.entities

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class APPush {
    @SerializedName("id")
    var id = 0

    @SerializedName("priority")
    var priority: Int? = null
        private set

    @SerializedName("url_redirect")
    var urlRedirect: String? = null

    @SerializedName("data")
    var data: JSONObject? = null

    @SerializedName("picture")
    var picture: String? = null
        private set

    @SerializedName("sender")
    val sender: String = ""

    @SerializedName("aps")
    var aps: APPushAps = APPushAps()
}
