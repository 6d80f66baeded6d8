package fr.caldetro.android.customerarea.webview.domain

import fr.caldetro.android.customerarea.core.common.utils.StringUtils

/**
 * WebView authentication bean. Every value is stored Base64 encoded (URL safe flag, 8) without line breaks.
 *
 * @param at   Access token to authenticate.
 * @param exp  Expiration.
 * @param ib   Profile identifier.
 * @param from "From" superApp
 */
open class WebViewAuthentication(at: String?, exp: String?, ib: String?, from: String?) {
    /**
     * Each value goes through Base64 with flag 8, then loses every line break, so it stays on one
     * line when joined into the payload.
     */
    val at: String
    val exp: String
    val ib: String
    val from: String

    init {
        this.at = StringUtils.transformToBase64(at, 8).replace("\n", "")
        this.exp = StringUtils.transformToBase64(exp, 8).replace("\n", "")
        this.ib = StringUtils.transformToBase64(ib, 8).replace("\n", "")
        this.from = StringUtils.transformToBase64(from, 8).replace("\n", "")
    }
}
