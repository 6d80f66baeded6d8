/*
 * Holds the "active" flag that Gson reads from JSON; a missing key leaves it false.
 */
package com.milerix.manager.conf.entities

import com.google.gson.annotations.SerializedName

class APComponentLocation {
    @SerializedName("active")
    var active: Boolean = false
}
