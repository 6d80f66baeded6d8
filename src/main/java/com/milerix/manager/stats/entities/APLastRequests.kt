/*
 * Holds one HTTP call as a Gson-serialisable record: method, endpoint, status, bodies and their
 * lengths, tagged with the current session id.
 */
package com.milerix.manager.stats.entities

import com.milerix.utils.APUUIDUtils
import com.google.gson.annotations.SerializedName

class APLastRequests {

    /**
     * Read from APUUIDUtils once, when the record is constructed.
     */
    @SerializedName("session_id")
    val sessionId = APUUIDUtils.sessionUUID

    @SerializedName("method")
    var method:String = ""

    @SerializedName("endpoint")
    var endpoint:String = ""

    /**
     * Stays -1 until a status code is assigned.
     */
    @SerializedName("http_code")
    var httpCode:Int = -1

    @SerializedName("success")
    var success = true

    /**
     * Its setter is private, so only code inside this class can change it.
     */
    @SerializedName("time_start")
    var timeStart:Long = 0
        private set

    @SerializedName("time_end")
    var timeEnd:Long = 0
        private set

    @SerializedName("body")
    var body:String? = null

    @SerializedName("body_length")
    var bodyLength:Int = 0

    @SerializedName("result")
    var result:String? = null

    @SerializedName("result_length")
    var resultLength:Int = 0
}
