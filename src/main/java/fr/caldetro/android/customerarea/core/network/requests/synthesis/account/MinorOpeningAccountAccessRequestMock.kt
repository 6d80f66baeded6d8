/*
 * Serves a canned response from a bundled asset file instead of the network. Both contract
 * arguments are ignored, so every call returns the same data.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.account

import android.content.Context

import com.google.gson.Gson

import fr.caldetro.android.customerarea.core.common.utils.AssetUtil

import io.reactivex.Single

class MinorOpeningAccountAccessRequestMock(private val context: Context) :
    MinorOpeningAccountAccessRequest {

    override fun getMinorOpeningAccountAccess(
        contractId: String,
        contractType: String
    ): Single<MinorOpeningAccountAccessQuery.Data> =
        try {
            val responseBody = AssetUtil.openAssetFile(
                context,
                "bouchons/synthesis/account/getMinorOpeningAccountAccess.json"
            )
            // Gson fills the generated `Data` class from the JSON by reflection, so the asset's
            // field names must match that class.
            val data =
                Gson().fromJson(
                    responseBody,
                    MinorOpeningAccountAccessQuery.Data::class.java
                )
            Single.just(data)
        } catch (e: Exception) {
            // Any failure while reading or parsing the asset is returned as an error `Single`
            // rather than thrown to the caller.
            Single.error(e)
        }

}
