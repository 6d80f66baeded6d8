package fr.caldetro.android.customerarea.core.network.requests.opposition

import android.content.Context

import com.apollographql.apollo.api.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import fr.caldetro.android.customerarea.core.apollo.mapToFlowData
import fr.caldetro.android.customerarea.core.common.utils.AssetUtil
import fr.caldetro.android.customerarea.core.network.cache.session.OppositionCache
import fr.caldetro.android.customerarea.core.network.models.opposition.LaunchOppositionData
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.card.AgenciesQuery
import fr.caldetro.android.customerarea.core.network.requests.card.GetBankCardsOppositionEligibilityQuery
import fr.caldetro.android.customerarea.core.network.requests.card.GetBankCardsOppositionQuery

import io.reactivex.Single

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Answers every opposition call from a fixed JSON asset instead of the network. The only argument
 * it uses is contractID, and only as a cache key.
 */
class CardOppositionApolloWSMock(
    cachesProvider: CachesProvider,
    private val context: Context
) : CardOppositionRequest {
    /**
     * Resolved once at construction, so every eligibility result goes to this same session cache.
     */
    private val oppositionCache: OppositionCache = cachesProvider.sessionCache.oppositionCache

    /**
     * Get the eligibility of an opposition from a local asset file.
     * The result is saved in the opposition cache for the given contract.
     *
     * @param contractID the identifier of the contract associated to requested card
     * @return a flow emitting the eligibility to oppose a card
     */
    override suspend fun getBankCardsOppositionEligibility(contractID: String)
            : Flow<GetBankCardsOppositionEligibilityQuery.Data> {

        // The flow is cold, so the asset is read and parsed again on every collection, not when
        // this function is called.
        return flow {
            val jsonResponse = AssetUtil.openAssetFile(context,
                "bouchons/opposition/get_bank_cards_opposition_eligibility.json")

            // The anonymous TypeToken keeps the generic Response type, so Gson can build the
            // nested Data. Single.just only wraps the parsed value so that mapToFlowData can be
            // applied.
            val response: Single<Response<GetBankCardsOppositionEligibilityQuery.Data>> =
                Single.just(Gson().fromJson(jsonResponse,
                    object : TypeToken<Response<GetBankCardsOppositionEligibilityQuery.Data>>() {}.type))

            // The result is saved before it is emitted, so a collector already finds it cached
            // under contractID.
            response.mapToFlowData().also {
                oppositionCache.saveResponse(contractID, it)
            }.let {
                emit(it)
            }
        }
    }

    /**
     * Launch opposition over a bank card.
     *
     * @param keypad the keypad value sent with the opposition
     * @param data all needed data required for opposition as validated by user
     *
     * @return an object that contains opposition execution status and references
     */
    override suspend fun launchBankCardOpposition(keypad: String, data: LaunchOppositionData)
            : Flow<GetBankCardsOppositionQuery.Data> {

        // keypad and data are ignored, so every launch returns the same canned result.
        return flow {
            val jsonResponse = AssetUtil.openAssetFile(context,
                "bouchons/opposition/launch_bank_card_opposition.json")

            val response: Single<Response<GetBankCardsOppositionQuery.Data>> =
                Single.just(
                    Gson().fromJson(
                        jsonResponse,
                        object : TypeToken<Response<GetBankCardsOppositionQuery.Data>>() {}.type
                    )
                )

            emit(response.mapToFlowData())
        }
    }

    /**
     * Get a list of agencies
     *
     * @param openOnSaturday boolean indicating whether only agencies open on saturday are required
     * @param keywords keywords to look for in agencies search
     * @param latitude latitude for geolocation
     * @param longitude longitude for geolocation
     *
     * @return the list of matching agencies
     */
    override suspend fun getAgencies(openOnSaturday: Boolean, keywords: String?, latitude: Double?, longitude: Double?)
            : Flow<AgenciesQuery.Data> {

        // All four filters are ignored, so the full asset list is returned whatever the search.
        return flow {
            val jsonResponse = AssetUtil.openAssetFile(context,
                "bouchons/opposition/get_agencies.json")

            val response: Single<Response<AgenciesQuery.Data>> =
                Single.just(
                    Gson().fromJson(
                        jsonResponse,
                        object : TypeToken<Response<AgenciesQuery.Data>>() {}.type
                    )
                )

            emit(response.mapToFlowData())
        }
    }
}
