/*
 * Serves canned City Explorer responses by reading fixed JSON assets and parsing them with Gson
 * instead of calling a server. Each of the five methods follows the same path: it reads one asset
 * file through AssetUtil with the held context, deserializes it into the matching query or
 * mutation Data type, and wraps the result in a Single. Any exception raised while reading or
 * parsing is returned as a failed Single rather than thrown to the caller. The methods share no
 * state besides the context.
 */
package fr.caldetro.android.customerarea.core.network.requests.cityexplorer

import android.content.Context
import com.google.gson.Gson
import fr.caldetro.android.customerarea.core.common.utils.AssetUtil
import io.reactivex.Single

/**
 * Fake implementation of the request interface
 */
class CityExplorerRequestMock(@JvmField val context: Context) : CityExplorerRequest {

    /**
     * The asset is read and parsed when this method is called, not on subscription, so the work
     * runs on the caller's thread regardless of any later subscribeOn.
     */
    override fun getCityExplorerPackages(contractId: String)
            : Single<GetCityExplorerPackagesQuery.Data> = try {
        val jsonString = AssetUtil.openAssetFile(
            context,
            "bouchons/cityexplorer/getCityexplorerPackages.json"
        )
        // Gson fills Data by matching the JSON keys to its field names, and keys with no matching
        // field are ignored.
        Single.just(
            Gson().fromJson(
                jsonString,
                GetCityExplorerPackagesQuery.Data::class.java
            )
        )
    } catch (e: Exception) {
        Single.error(e)
    }

    override fun getCityExplorerProposalOffers(contractId: String)
            : Single<GetCityExplorerProposalOffersQuery.Data> = try {
        val jsonString = AssetUtil.openAssetFile(
            context,
            "bouchons/cityexplorer/getCityExplorerProposalOffers.json"
        )
        Single.just(
            Gson().fromJson(
                jsonString,
                GetCityExplorerProposalOffersQuery.Data::class.java
            )
        )
    } catch (e: Exception) {
        Single.error(e)
    }

    override fun getCityExplorerEligibleOffer(contractId: String)
            : Single<GetCityExplorerEligibleOffersQuery.Data> = try {
        val jsonString = AssetUtil.openAssetFile(
            context,
            "bouchons/cityexplorer/getCityexplorerEligibleOffers.json"
        )
        Single.just(
            Gson().fromJson(
                jsonString,
                GetCityExplorerEligibleOffersQuery.Data::class.java
            )
        )
    } catch (e: Exception) {
        Single.error(e)
    }

    override fun activateCityExplorer(cardContractId: String,
        packageCode: String,
        userAccessCode: String): Single<ActivateCityExplorerMutation.Data> = try {
            val jsonString = AssetUtil.openAssetFile(
                context,
                "bouchons/cityexplorer/activateCityexplorer.json"
            )
            Single.just(
                Gson().fromJson(
                    jsonString,
                    ActivateCityExplorerMutation.Data::class.java
                )
            )
        } catch (e: Exception) {
            Single.error(e)

    }

    override fun deactivateCityExplorer(cardContractId: String,
                                      userAccessCode: String): Single<DeactivateCityExplorerMutation.Data> = try {
        val jsonString = AssetUtil.openAssetFile(
            context,
            "bouchons/cityexplorer/deactivateCityexplorer.json"
        )
        Single.just(
            Gson().fromJson(
                jsonString,
                DeactivateCityExplorerMutation.Data::class.java
            )
        )
    } catch (e: Exception) {
        // As in the other methods, a read or parse failure reaches subscribers through onError.
        Single.error(e)

    }

}
