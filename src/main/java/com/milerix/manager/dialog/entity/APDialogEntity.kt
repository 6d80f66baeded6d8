/*
 * Holds the dialog settings that Gson maps from the response JSON by their snake_case names. A
 * field missing from the JSON keeps its initial value, so buttonKillText stays OK.
 */
package com.milerix.manager.dialog.entity

import com.google.gson.annotations.SerializedName

internal class APDialogEntity {
    @SerializedName("title")
    val title = ""

    @SerializedName("message")
    val message = ""

    @SerializedName("link")
    var link: String? = null
        private set

    @SerializedName("kill_on_click")
    var killOnClick = false
        private set

    @SerializedName("button_kill_text")
    val buttonKillText = "OK"

    @SerializedName("redirect_on_click")
    var redirectOnClick = false
        private set

    @SerializedName("button_redirect_text")
    val buttonRedirectText = ""
}
