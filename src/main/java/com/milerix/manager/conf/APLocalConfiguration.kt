package com.milerix.manager.conf

import com.milerix.utils.APPrefUtils

/**
 * SDK Apps Panel local configuration. Holds the app credentials and URLs, and stores the user token in preferences.
 * @param appName Unique id identifying this app.
 * @param appKey Key for API Management
 * @param appSecret Secret key for API Management
 * @param baseURL Base url of API management.
 * @param sdkBaseURL Base url used for SDK requests.
 * @param versionApp Application version.
 */

class APLocalConfiguration constructor(
        val appName: String,
        val appKey: String,
        val appSecret: String,
        baseURL: String?,
        sdkBaseURL: String?,
        versionApp: String?
) {
    /**
     * Set from the constructor arguments in init; they stay mutable afterwards.
     */
    var baseURL: String? = null
    var sdkBaseURL: String? = null
    var versionApp: String? = null
    private val TAG_TOKEN = "APPSPANELTOKEN"

    /**
     * Leaves baseURL, sdkBaseURL and versionApp null.
     */
    constructor(appName: String, appKey: String, appSecret: String) : this(appName, appKey, appSecret, null, null, null)

    /**
     * Return stored token if exists or null
     */
    fun getUserToken(): String? {
        // A stored empty string is reported as no token, the same as a missing key.
        return if (APPrefUtils.readString(TAG_TOKEN, "") != "") {
            APPrefUtils.readString(TAG_TOKEN, "")
        } else {
            null
        }
    }

    /**
     * Set user token specific to your application. Setting null removes the stored token
     */
    fun setUserToken(string: String?) {
        if (string != null) {
            APPrefUtils.writeString(TAG_TOKEN, string)
        } else {
            // Removing the key makes getUserToken return null.
            APPrefUtils.remove(TAG_TOKEN)
        }
    }

    init {
        this.baseURL = baseURL
        this.sdkBaseURL = sdkBaseURL
        this.versionApp = versionApp
    }
}
