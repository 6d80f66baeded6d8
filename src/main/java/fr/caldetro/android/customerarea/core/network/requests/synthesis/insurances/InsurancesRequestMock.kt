/*
 * Serves insurances from a bundled JSON asset through the same InsurancesRequest interface, with
 * no network call.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances

import android.content.Context

import com.google.gson.Gson

import fr.caldetro.android.customerarea.core.common.utils.AssetUtil

import io.reactivex.Single

class InsurancesRequestMock(
    private val context: Context
) : InsurancesRequest {

    /**
     * contractId is ignored, so every call parses the same asset file.
     */
    override fun getInsurances(contractId: String): Single<InsurancesQuery.Data> {
        return try {
            val response = AssetUtil.openAssetFile(context, "bouchons/synthesis/insurances/getInsurances.json")
            Single.just(Gson().fromJson(response, InsurancesQuery.Data::class.java))
        } catch (exception: Exception) {
            Single.error(exception)
        }
    }
}
