/*
 * Holds a request id and its timestamp. They are built either from a deep link's demandeSMS query
 * parameter or copied from a ForgottenCodeViewModel.
 */
package fr.caldetro.android.customerarea.forgottencode

import android.net.Uri

class ForgottenCodeDeepLinkData {

    constructor(uri: Uri?) {
        uri?.getQueryParameter("demandeSMS")?.let {
            if (it.length > 26) {
                val delta = it.length - 26
                timestampDemandId = it.substring(delta, it.length)
                demandeId = it.substring(0, delta).toDouble()
            }
        }
    }

    constructor(forgottenCodeViewModel: ForgottenCodeViewModel) {
        demandeId = forgottenCodeViewModel.idDemande
        timestampDemandId = forgottenCodeViewModel.idTimestampDemande
    }

    var demandeId: Double? = null
    var timestampDemandId: String? = null

}
