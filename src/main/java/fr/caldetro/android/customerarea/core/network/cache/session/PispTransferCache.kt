/*
 * Keeps only the latest transfer response: each save replaces the previous one, and reads return
 * null until the first save. Nothing here clears it.
 */
package fr.caldetro.android.customerarea.core.network.cache.session

import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.PispTransferResponse

class PispTransferCache {

    private var response: PispTransferResponse? = null

    fun saveTransferInformation(result: PispTransferResponse) {
        response = result
    }

    fun getTransferInformation(): PispTransferResponse? {
        return response
    }

}
