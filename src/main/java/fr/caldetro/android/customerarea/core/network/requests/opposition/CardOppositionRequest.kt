package fr.caldetro.android.customerarea.core.network.requests.opposition

import fr.caldetro.android.customerarea.core.network.models.opposition.LaunchOppositionData
import fr.caldetro.android.customerarea.core.network.requests.card.AgenciesQuery
import fr.caldetro.android.customerarea.core.network.requests.card.GetBankCardsOppositionEligibilityQuery
import fr.caldetro.android.customerarea.core.network.requests.card.GetBankCardsOppositionQuery

import kotlinx.coroutines.flow.Flow

/**
 * Card opposition calls, each delivering its query data through a Flow. Implementations may ignore
 * arguments: the asset-backed one ignores every argument except the contract ID, which it uses
 * only as a cache key.
 */
interface CardOppositionRequest {

    /**
     * Get the eligibility of an opposition.
     *
     * @param contractID the identifier of the contract associated to requested card
     * @return a flow emitting the eligibility to oppose a card
     */
    suspend fun getBankCardsOppositionEligibility(contractID: String)
            : Flow<GetBankCardsOppositionEligibilityQuery.Data>

    /**
     * Launch opposition over a bank card.
     *
     * @param keypad the keypad value sent with the opposition
     * @param data all needed data required for opposition as validated by user
     *
     * @return an object that contains opposition execution status and references
     */
    suspend fun launchBankCardOpposition(keypad: String, data: LaunchOppositionData)
            : Flow<GetBankCardsOppositionQuery.Data>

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
    suspend fun getAgencies(openOnSaturday: Boolean, keywords: String?, latitude: Double?, longitude: Double?)
            : Flow<AgenciesQuery.Data>
}
