/*
 * Serialises a session id with its start and end values.
 */
package com.milerix.manager.stats.entities

import com.google.gson.annotations.SerializedName

class APSession (
    @SerializedName("id")
    val id:String,
    @SerializedName("start")
    val start:Long,
    @SerializedName("end")
    val end:Long
)
