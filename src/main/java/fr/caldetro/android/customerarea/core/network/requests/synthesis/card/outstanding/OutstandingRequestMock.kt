/*
 * Returns a fixed outstanding card response read from a bundled asset. The card contract id,
 * contract id and month are ignored, so each call yields the same data.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.card.outstanding

import android.content.Context

import com.google.gson.Gson

import fr.caldetro.android.customerarea.core.common.utils.AssetUtil
import fr.caldetro.android.customerarea.core.network.requests.synthesis.card.OutstandingCardQuery

import io.reactivex.Single

class OutstandingRequestMock(private val context: Context) : OutstandingRequest {

    override fun getOutstandingCard(cardContractId: String, contractId: String, month: Int): Single<OutstandingCardQuery.Data>  = try {
        val responseBody = AssetUtil.openAssetFile(context, "bouchons/synthesis/card/getOutstandingCard.json")
        val data = Gson().fromJson(responseBody, OutstandingCardQuery.Data::class.java)
        Single.just(data)
    } catch (e: Exception) {
        // Asset read or JSON parse failures become an error `Single` instead of an exception
        // escaping the call.
        Single.error(e)
    }
}
