/*
 * Declares the card operations as a set of reads and updates, each returning an RxJava Single that
 * emits one result or an error; most results are the Data type of a generated query or mutation,
 * and CardRepository uses getDDCards behind its session cache.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import fr.caldetro.android.customerarea.core.network.models.card.CardListWrapperApollo
import fr.caldetro.android.customerarea.core.network.models.card.savingsystem.CardSavingUpdate

import io.reactivex.Single

interface CardRequestApollo {

    // ------------------------------------------------------------------------
    // GET
    // ------------------------------------------------------------------------

    fun getCardListWithFirstDetails(contractID: String): Single<CardListWrapperApollo>
    fun getBankCards(contractID: String): Single<GetBankCardsQuery.Data>
    fun getBankCardsInactive(contractID: String): Single<GetBankCardInactivesQuery.Data>
    fun getBankCardsContactlessConsult(cardContractID: String): Single<GetBankCardsContactlessConsultQuery.Data>
    fun getBankCardsVadConsult(cardContractID: String): Single<GetBankCardsVadConsultQuery.Data>
    /**
     * An overriding implementation cannot redeclare this default in Kotlin, so every caller that
     * omits forceRefresh gets false from this declaration.
     */
    fun getCardLimit(
        cardContractID: String,
        forceRefresh: Boolean = false
    ): Single<GetCardLimitQuery.Data>
    fun getCardDetails(cardContractID: String): Single<GetCardDetailsQuery.Data>
    fun getVirtualCardDetails(cardContractID: String, keypad: String): Single<VirtualCardDetailsQuery.Data>
    fun getInactiveCardDetails(cardContractID: String, internalCardId: String): Single<GetCardInactiveDetailsQuery.Data>
    fun getSavingsSystemOption(cardContractID: String): Single<GetSavingsSystemOptionQuery.Data>
    /**
     * Unlike the other reads, this needs both the card contract id and a separate contract id.
     */
    fun getSavingsSystemOptionEligibleAccounts(cardContractID: String, contractId: String): Single<GetSavingsSystemOptionEligibleAccountsQuery.Data>
    /**
     * CardRepository passes both arguments through unchanged, but only when its session cache has
     * no entry for contractId.
     */
    fun getDDCards(contractId: String, includeAggregation: Boolean?): Single<DeferredDebitCardQuery.Data>
    fun updateBankCardsContactless(cardId: String, activate: Boolean): Single<UpdateBankCardsContactlessMutation.Data>
    fun updateBankCardsVad(cardContractID: String, action: Boolean): Single<UpdateBankCardsVadMutation.Data>
    fun updateCardLimit(cardContractID: String, derogatoryThresholdCode: String): Single<UpdateCardLimitMutation.Data>
    /**
     * The only update whose contractId is nullable, so implementations must accept a null here.
     */
    fun updateSavingsSystemOption(keypad: String, contractId: String?, cardSavingUpdate: CardSavingUpdate): Single<UpdateSavingsSystemOptionMutation.Data>
    fun deactivateSavingsSystemOption(cardContractID: String, keypad: String): Single<DeactivateSavingsSystemOptionMutation.Data>
}
