/*
 * Holds integer network settings, including three named levels, plus a file string. Each field
 * defaults to zero or empty when its key is missing.
 */
package com.milerix.manager.conf.entities.feedback

import com.google.gson.annotations.SerializedName

class APComponentNetwork {
    @SerializedName("duration")
    var duration: Int = 0
    @SerializedName("frequence")
    var frequence: Int = 0
    @SerializedName("level_bad")
    var levelBad: Int = 0
    @SerializedName("level_best")
    var levelBest: Int = 0
    @SerializedName("level_good")
    var levelGood: Int = 0
    @SerializedName("file")
    var file: String = ""
}
