/*
 * Holds note settings: an enable flag, three integers read from delay, first_time and frequency
 * that all default to zero, and a nested texts block.
 */
package com.milerix.manager.conf.entities.note

import com.google.gson.annotations.SerializedName

class APComponentNote {
    @SerializedName("active")
    var active: Boolean = false

    @SerializedName("delay")
    var delay: Int = 0

    @SerializedName("first_time")
    var firstTime: Int = 0

    @SerializedName("frequency")
    var frequency: Int = 0

    @SerializedName("texts")
    var texts: APComponentNoteTexts = APComponentNoteTexts()
}
