/*
 * Holds the PaysMontantListResponse and AccesOtpResponse on top of AuthorizationCache; both start
 * null and callers set them directly.
 */
package fr.caldetro.android.customerarea.core.network.cache.session

import fr.caldetro.android.customerarea.core.network.models.transfers.AccesOtpResponse
import fr.caldetro.android.customerarea.core.network.models.transfers.PaysMontantListResponse

class TransferOptionsCache : AuthorizationCache() {
    var paysMontantListResponse: PaysMontantListResponse? = null

    var accesOtpResponse: AccesOtpResponse? = null
}
