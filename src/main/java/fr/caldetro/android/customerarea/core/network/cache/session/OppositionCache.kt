/*
 * Stores card opposition eligibility responses per contract id, null responses included, and
 * derives from them whether PIN-by-SMS is offered for a contract.
 */
package fr.caldetro.android.customerarea.core.network.cache.session

import fr.caldetro.android.customerarea.core.network.requests.card.GetBankCardsOppositionEligibilityQuery

/**
 *  Save all eligibility response for all contractId
 */
class OppositionCache {

    var data = mutableMapOf<String, GetBankCardsOppositionEligibilityQuery.Data?>()
        private set

    fun getData(contractId: String): GetBankCardsOppositionEligibilityQuery.Data? {
        return data[contractId]
    }

    /**
     * True only if the stored response has isEligiblePinBySms set to true and at least one phone
     * number is non-blank; an unknown contract or a null response gives false.
     */
    fun getEligiblePinBySms(contractId: String): Boolean {
        return getData(contractId)?.getBankCardsOppositionEligibility?.run {
            isEligiblePinBySms == true &&
                    (clientMainPhoneNumber.isNotBlank() || clientAlternatePhoneNumber.isNotBlank())
        } ?: false
    }

    fun saveResponse(contractId: String, response: GetBankCardsOppositionEligibilityQuery.Data?) {
        data[contractId] = response
    }

    fun clearBankCardsOppositionEligibility() {
        data.clear()
    }
}
