/*
 * Serves canned card transactions from bundled JSON assets instead of calling the network, parsing
 * them with Gson into the same Data type the Apollo request returns.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.card.transactions

import android.content.Context

import com.google.gson.Gson

import fr.caldetro.android.customerarea.core.common.utils.AssetUtil
import fr.caldetro.android.customerarea.core.network.requests.synthesis.card.CardTransactionsQuery

import io.reactivex.Single

class CardTransactionsRequestMock(private val context: Context) : CardTransactionsRequest {
    override fun getCardTransactions(cardContractId: String, contractId: String, month: Int): Single<CardTransactionsQuery.Data> {
        // Only month chooses the file: month 0 reads getCardTransactions.json, and any other
        // value, such as 1 or -3, reads the _month_1 file. Both id arguments are ignored.
        return if (month == 0) {
            // A failure to open or parse the asset is caught here and returned as an errored
            // Single rather than thrown to the caller.
            try {
                Single.just(
                        Gson().fromJson(
                                AssetUtil.openAssetFile(context, "bouchons/synthesis/card/getCardTransactions.json"),
                                CardTransactionsQuery.Data::class.java
                        )
                )
            } catch (exception: Exception) {
                Single.error(exception)
            }
        } else {
            try {
                Single.just(
                        Gson().fromJson(
                                AssetUtil.openAssetFile(context, "bouchons/synthesis/card/getCardTransactions_month_1.json"),
                                CardTransactionsQuery.Data::class.java
                        )
                )
            } catch (exception: Exception) {
                Single.error(exception)
            }
        }
    }
}
