/*
 * Alert text of a push's aps block; only body can be assigned outside this class.
 */
package com.milerix.manager.push.entities

import com.google.gson.annotations.SerializedName

class APPushAlert {
    @SerializedName("body")
    var body: String? = null

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("subtitle")
    var subtitle: String? = null
        private set
}
