/*
 * Serialises a push notification action by id and action name, with a timestamp in seconds.
 */
package com.milerix.manager.stats.entities

import com.google.gson.annotations.SerializedName
import java.util.Calendar

class APPushKpi(
    @SerializedName("id")
    val id:Int,
    @SerializedName("action")
    val action:String,
    @SerializedName("date")
    val date:Long = Calendar.getInstance().timeInMillis/1000)
