/*
 * Runs the card-opposition GraphQL calls: checking whether a card can be opposed, launching the
 * opposition and searching agencies. Each method returns a cold flow that, once collected, gets an
 * access token from the inherited authenticate, builds its query with that token and runs it
 * through the Apollo client. The reply then passes through toSingle and mapToFlowData and is
 * emitted as one value. Only the eligibility call uses the session opposition cache, keyed by card
 * contract id, so repeated checks for one card skip the network.
 */
package fr.caldetro.android.customerarea.core.network.requests.opposition

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input

import fr.caldetro.android.customerarea.core.apollo.mapToFlowData
import fr.caldetro.android.customerarea.core.apollo.toSingle
import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.cache.session.OppositionCache
import fr.caldetro.android.customerarea.core.network.models.opposition.LaunchOppositionData
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestApollo
import fr.caldetro.android.customerarea.core.network.requests.card.AgenciesQuery
import fr.caldetro.android.customerarea.core.network.requests.card.GetBankCardsOppositionEligibilityQuery
import fr.caldetro.android.customerarea.core.network.requests.card.GetBankCardsOppositionQuery
import fr.caldetro.android.customerarea.core.network.requests.type.BankCardOppositionEligibilityQuery
import fr.caldetro.android.customerarea.core.network.requests.type.BankCardOppositionQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetAgenciesQuery
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CardOppositionApolloWS(baseApiService: BaseApiService,
                             wsSessionManager: WSSessionManager,
                             cachesProvider: CachesProvider,
                             private val apolloClient: ApolloClient) : BaseRequestApollo(baseApiService, wsSessionManager, cachesProvider),
    CardOppositionRequest {

    /**
     * Taken once from the session cache when the object is built, so every eligibility call shares
     * this instance.
     */
    private val oppositionCache: OppositionCache = cachesProvider.sessionCache.oppositionCache

    /**
     * Nothing runs until the flow is collected, and each collection reads the cache again.
     */
    override suspend fun getBankCardsOppositionEligibility(contractID: String): Flow<GetBankCardsOppositionEligibilityQuery.Data> {
        return flow {
            // Cached eligibility is emitted as is; otherwise it is fetched and cached
            oppositionCache.getData(contractID)?.let {
                emit(it)
            } ?: run {
                // Each flow emits exactly one value, either the cached data or the fetched data.
                emit(
                    authenticate { token ->
                        val query = GetBankCardsOppositionEligibilityQuery(
                            input = BankCardOppositionEligibilityQuery(
                                accessToken = token,
                                cardContractId = contractID
                            )
                        )
                        // The token comes from authenticate, so the query is built inside the
                        // lambda rather than ahead of it.
                        apolloClient.query(query).toSingle()
                    }.doOnSuccess { call ->
                        oppositionCache.saveResponse(contractID, call.data)
                    }
                        .mapToFlowData()
                )
            }
        }
    }

    /**
     * Nothing is cached here, so collecting the flow twice sends the opposition twice.
     */
    override suspend fun launchBankCardOpposition(
        keypad: String,
        data: LaunchOppositionData
    ): Flow<GetBankCardsOppositionQuery.Data> {
        // Every LaunchOppositionData field is copied one for one into the query input, so a new
        // field must be added in both places.
        return flow {
            // The keypad string is passed on unchanged next to the token.
            emit(
                authenticate { token ->
                    val query = GetBankCardsOppositionQuery(
                        BankCardOppositionQuery(
                            keypad = keypad,
                            accessToken = token,
                            contractId = data.contractId,
                            cardContractId = data.cardContractId,
                            agencyCode = data.agencyCode,
                            stealingDate = data.stealingDate,
                            stealingTime = data.stealingTime,
                            chosenPhoneNumberId = data.chosenPhoneNumberId,
                            preferredPincardDeliveryMethod = data.preferredPinCardDeliveryMethod,
                            newCardDeliveryLocation = data.newCardDeliveryLocation,
                            newCardRequested = data.newCardRequested,
                            oppositionMotiv = data.oppositionMotiv,
                            codeStolen = data.codeStolen,
                            accountAgency = data.accountAgency,
                            accountNumber = data.accountNumber,
                            maskedPan = data.maskedPan,
                        )
                    )
                    apolloClient.query(query).toSingle()
                }.mapToFlowData()
            )
        }
    }

    /**
     * The search filters are the only values that vary between calls.
     */
    override suspend fun getAgencies(
        openOnSaturday: Boolean,
        keywords: String?,
        latitude: Double?,
        longitude: Double?
    ): Flow<AgenciesQuery.Data> {
        return flow {
            emit(
                authenticate { token ->
                    val query = AgenciesQuery(
                        GetAgenciesQuery(
                            accessToken = token,
                            query = Input.optional(keywords),
                            latitude = Input.optional(latitude),
                            longitude = Input.optional(longitude),
                            isOpenSaturday = Input.optional(openOnSaturday),
                            limit = Input.optional(10),
                            radius = Input.optional(150),
                        )
                    )
                    // Handled like the other calls, with no caching, so each collection sends a
                    // new search.
                    apolloClient.query(query).toSingle()
                }.mapToFlowData()
            )
        }
    }

}
