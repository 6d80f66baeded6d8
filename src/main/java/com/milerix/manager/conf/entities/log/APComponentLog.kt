/*
 * Holds the log section: a master flag, separate blocks read from the app, sdk and ws keys, and a
 * stream URL that defaults to empty.
 */
package com.milerix.manager.conf.entities.log

import com.google.gson.annotations.SerializedName

class APComponentLog {
    @SerializedName("active")
    var active: Boolean = false

    @SerializedName("app")
    var app: APComponentLogApp = APComponentLogApp()

    @SerializedName("sdk")
    var sdk: APComponentLogSdk = APComponentLogSdk()

    @SerializedName("ws")
    var ws: APComponentLogWS = APComponentLogWS()

    @SerializedName("stream_url")
    var streamUrl: String = ""
}
