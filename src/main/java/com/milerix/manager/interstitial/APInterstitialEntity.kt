/*
 * Holds one interstitial as Gson parses it from the /sdk/interstitials response, mapping the
 * snake_case JSON keys onto nullable fields; any key missing from the JSON leaves its field null.
 */
package com.milerix.manager.interstitial

import com.google.gson.annotations.SerializedName

class APInterstitialEntity {
    @SerializedName("id")
    val id: Long? = null

    @SerializedName("type")
    val type: String? = null

    @SerializedName("portrait_picture_url")
    val portraitPictureUrl: String? = null

    @SerializedName("landscape_picture_url")
    val landscapePictureUrl: String? = null

    @SerializedName("redirect_url")
    val redirectUrl: String? = null

    @SerializedName("webview_url")
    val webviewUrl: String? = null

    @SerializedName("created_at")
    val created: String? = null

    @SerializedName("last_updated_at")
    val updated: String? = null
}
