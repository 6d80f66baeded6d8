/*
 * Unifies the active and inactive card list entries into one object whose status decides which
 * source the two getters read. Active entries are always ACTIVE. Inactive entries are classified
 * by their cardSituation and opposition motive.
 */
package fr.caldetro.android.customerarea.core.network.models.card

import fr.caldetro.android.customerarea.core.network.requests.card.GetBankCardInactivesQuery
import fr.caldetro.android.customerarea.core.network.requests.card.GetBankCardsQuery

/**
 * <h1>Lighter class to unify [GetBankCardsQuery.BankCard] and [GetBankCardInactivesQuery.BankCard]</h1>
 */
class BankCardModel(val bankcard: GetBankCardsQuery.BankCard?, val bankcardInactive: GetBankCardInactivesQuery.BankCard?) {

    companion object {
        private const val CARD_SITUATION_05 = "05"
        private const val CARD_SITUATION_18 = "18"
    }

    /**
     * Declared var; reassigning it switches the source that the getters read.
     */
    var status: BankCardStatus = BankCardStatus.OTHER

    constructor(bankcard: GetBankCardsQuery.BankCard) : this(bankcard, null) {
        status = BankCardStatus.ACTIVE
    }

    /**
     * An inactive entry is INACTIVE when its situation is "05" with a non-blank oppositionMotive,
     * or when it is "18". For example, "05" with a blank motive gives OTHER, so both getters
     * return null.
     */
    constructor(bankcard: GetBankCardInactivesQuery.BankCard) : this(null, bankcard) {
        status = if (bankcard.cardSituation == CARD_SITUATION_05 &&
            bankcard.oppositionMotive != null &&
            bankcard.oppositionMotive.isNotBlank()
        ) {
            BankCardStatus.INACTIVE
        } else if (bankcard.cardSituation == CARD_SITUATION_18) {
            BankCardStatus.INACTIVE
        } else {
            BankCardStatus.OTHER
        }
    }

    fun getCardContractId(): String? =
        when (status) {
            BankCardStatus.ACTIVE -> bankcard?.cardContractId
            BankCardStatus.INACTIVE -> bankcardInactive?.cardContractId
            else -> null
        }

    fun getCardWording(): String? =
        when (status) {
            BankCardStatus.ACTIVE -> bankcard?.cardWording
            BankCardStatus.INACTIVE -> bankcardInactive?.cardWording
            else -> null
        }

    enum class BankCardStatus {
        ACTIVE,
        INACTIVE,
        OTHER
    }
}
