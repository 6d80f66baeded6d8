/*
 * Holds four strings read from the title key and the yes, no and later button keys. Each string is
 * empty when its key is absent.
 */
package com.milerix.manager.conf.entities.note

import com.google.gson.annotations.SerializedName

class APComponentNoteTexts {
    @SerializedName("title")
    var title: String = ""

    @SerializedName("yes_button")
    var yesButton: String = ""

    @SerializedName("no_button")
    var noButton: String = ""

    @SerializedName("later_button")
    var lateButton: String = ""
}
