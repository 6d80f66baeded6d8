/*
 * Fetches a customer's bank cards and card settings through Apollo GraphQL queries and mutations,
 * and keeps responses in a session-level card cache. Most read methods check cardCache first, and
 * only on a miss run the query inside authenticate, pass the value it supplies to the request,
 * convert the call with toSingle, unwrap it with mapData and save the result in doOnSuccess.
 * Mutations clear the matching cache entries after success, so the next read goes back to the
 * server. getCardListWithFirstDetails chains the active and inactive card lists and the first
 * card's details into one wrapper.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import fr.caldetro.android.customerarea.core.apollo.mapData
import fr.caldetro.android.customerarea.core.apollo.toSingle
import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.models.card.BankCardDetailModel
import fr.caldetro.android.customerarea.core.network.models.card.BankCardModel
import fr.caldetro.android.customerarea.core.network.models.card.CardListWrapperApollo
import fr.caldetro.android.customerarea.core.network.models.card.savingsystem.CardSavingUpdate
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestApollo
import fr.caldetro.android.customerarea.core.network.requests.type.BankCardInactivesQuery
import fr.caldetro.android.customerarea.core.network.requests.type.BankCardsContactless
import fr.caldetro.android.customerarea.core.network.requests.type.BankCardsQuery
import fr.caldetro.android.customerarea.core.network.requests.type.BankCardsVadQuery
import fr.caldetro.android.customerarea.core.network.requests.type.CardDetailsQuery
import fr.caldetro.android.customerarea.core.network.requests.type.CardInactiveDetailsQuery
import fr.caldetro.android.customerarea.core.network.requests.type.CardLimitQuery
import fr.caldetro.android.customerarea.core.network.requests.type.CardSavingsOptionConsultQuery
import fr.caldetro.android.customerarea.core.network.requests.type.CardSavingsSystemOptionUpdateCommand
import fr.caldetro.android.customerarea.core.network.requests.type.GetDDCardsQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetVirtualCardDetailsQuery
import fr.caldetro.android.customerarea.core.network.requests.type.SavingsOptionDeactivationCommand
import fr.caldetro.android.customerarea.core.network.requests.type.SavingsOptionEligibleAccountsQuery
import fr.caldetro.android.customerarea.core.network.requests.type.UpdateBankCardsContactlessCommand
import fr.caldetro.android.customerarea.core.network.requests.type.UpdateBankCardsVadCommand
import fr.caldetro.android.customerarea.core.network.requests.type.UpdateCardLimitCommand
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager
import io.reactivex.Single

/**
 * Passes the service, session manager and caches provider to BaseRequestApollo, and keeps only the
 * Apollo client for its own queries.
 */
class CardRequestApolloWS(
    baseApiService: BaseApiService,
    wsSessionManager: WSSessionManager,
    cachesProvider: CachesProvider,
    private val apolloClient: ApolloClient
) : BaseRequestApollo(baseApiService, wsSessionManager, cachesProvider), CardRequestApollo {

    /**
     * Shared by every method below. Its entries live as long as the session cache, not per call,
     * and only successful responses are written to it.
     */
    private val cardCache = cachesProvider.sessionCache.cardsSynthesisCache

    override fun getBankCards(contractID: String): Single<GetBankCardsQuery.Data> {
        // A cached list short-circuits the network, so cards changed on the server are not seen
        // until this cache entry is cleared elsewhere.
        if (cardCache.hasCardsResponse()) {
            return Single.just(cardCache.cardsResponse)
        }
        return authenticate {
            apolloClient.query(
                GetBankCardsQuery(
                    BankCardsQuery(it, contractID)
                )
            ).toSingle()
        }.mapData().doOnSuccess {
            // Runs only on success, so a failed query leaves the cache empty and the next call
            // retries.
            cardCache.saveCardsResponse(it)
        }
    }

    override fun getBankCardsInactive(contractID: String): Single<GetBankCardInactivesQuery.Data> {
        if (cardCache.hasInactiveCardsResponse()) {
            return Single.just(cardCache.inactiveCardsResponse)
        }
        return authenticate {
            apolloClient.query(
                GetBankCardInactivesQuery(
                    BankCardInactivesQuery(it, contractID)
                )
            ).toSingle()
        }.mapData().doOnSuccess {
            // Cached separately from the active list, so either list can be served from cache
            // while the other is fetched.
            cardCache.saveInactiveCardsResponse(it)
        }
    }

    /**
     * Merges both lists with active cards first. The first element of the result decides which
     * details getDetailsForFirstCardObservable loads.
     */
    fun getCardListObservable(contractID: String): Single<List<BankCardModel>> {
        val cardListObservable = getBankCards(contractID)
        // Any error on the inactive list becomes an empty Data(null), so zip still emits the
        // active cards. An error on the active list still fails the whole Single.
        val inactiveCardListObservable = getBankCardsInactive(contractID)
            .onErrorResumeNext { Single.just(GetBankCardInactivesQuery.Data(null)) }

        return Single.zip(cardListObservable, inactiveCardListObservable) { cardList, inactiveCardList ->
            val result = mutableListOf<BankCardModel>()
            // Null accounts and null cards are skipped at each level, so a response with gaps
            // still yields the cards that are present.
            cardList.getBankCards?.accounts?.forEach { account: GetBankCardsQuery.Account? ->
                account?.bankCards?.forEach { card ->
                    if (card != null) {
                        result.add(BankCardModel(card))
                    }
                }
            }
            if (inactiveCardList != null) {
                inactiveCardList.getBankCardsInactives?.accounts?.forEach {
                    it?.bankCards?.forEach { card ->
                        if (card != null && BankCardModel(card).status != BankCardModel.BankCardStatus.OTHER) {
                            result.add(BankCardModel(card))
                        }
                    }
                }
            }
            result
        }
    }

    fun getDetailsForFirstCardObservable(contractID: String, wrapper: CardListWrapperApollo): Single<BankCardDetailModel> {
        // Stores the full list in wrapper.cards as a side effect before choosing the first card.
        // The caller must read the wrapper only after this Single succeeds.
        return getCardListObservable(contractID)
            .flatMap { cardList ->
                wrapper.cards = cardList
                // An empty list makes firstOrNull return null, and the outer run then yields the
                // fake card. A first card whose status does not match its non-null model takes the
                // else branch.
                cardList.firstOrNull()?.run {
                    if (status == BankCardModel.BankCardStatus.ACTIVE && bankcard != null) {
                        getCardDetails(bankcard.cardContractId)
                            .flatMap {
                                Single.just(BankCardDetailModel(it))
                            }
                    } else if (status == BankCardModel.BankCardStatus.INACTIVE && bankcardInactive != null) {
                        // Inactive cards need both ids. A null internal id is sent as an empty
                        // string, and that same value also goes into the cache key built in
                        // getInactiveCardDetails.
                        getInactiveCardDetails(
                            bankcardInactive.cardContractId,
                            bankcardInactive.internalCardId ?: ""
                        ).flatMap {
                            Single.just(BankCardDetailModel(it))
                        }
                    } else {
                        getFakeCard()
                    }
                } ?: run {
                    getFakeCard()
                }
            }
    }

    /**
     * Wraps a GetCardDetails whose fields are all empty strings, zero or false, so the chain still
     * emits a detail model when no first card can be queried.
     */
    fun getFakeCard(): Single<BankCardDetailModel> = Single.just(BankCardDetailModel(GetCardDetailsQuery.Data(GetCardDetailsQuery.GetCardDetails(
        "", "", "",
        "", "", "",
        "", "", 0.0,
        "", false, false,
        false, "", 0.0,
        0.0, "",
        "", "", 0,
        0, 0, 0.0,
        "", ""
    ))))

    /**
     * A new wrapper is built per call. It is filled in two steps, with the card list at the first
     * flatMap and the details here, then emitted once both are set.
     */
    override fun getCardListWithFirstDetails(contractID: String): Single<CardListWrapperApollo> {
        val wrapper = CardListWrapperApollo()
        return getDetailsForFirstCardObservable(contractID, wrapper)
            .flatMap { cardDetailsResponse ->
                wrapper.firstCardDetails = cardDetailsResponse
                Single.just(wrapper)
            }
    }

    /**
     * Details are cached per card contract id, so each card is queried at most once while its
     * entry stays in the cache.
     */
    override fun getCardDetails(cardContractID: String): Single<GetCardDetailsQuery.Data> {
        if (cardCache.hasCardDetailResponses(cardContractID)) {
            return Single.just(cardCache.getCardDetailResponse(cardContractID))
        }

        return authenticate {
            apolloClient.query(
                GetCardDetailsQuery(
                    CardDetailsQuery(it, cardContractID)
                )
            ).toSingle()
        }.mapData().doOnSuccess {
            cardCache.saveCardDetailResponse(cardContractID, it)
        }
    }

    override fun getInactiveCardDetails(cardContractID: String, internalCardId: String): Single<GetCardInactiveDetailsQuery.Data> {
        // Both ids form the key, for example contract "C1" and internal id "7" give "C1-7", so two
        // inactive cards on one contract do not share an entry.
        val key = "$cardContractID-$internalCardId"
        if (cardCache.hasInactiveCardDetailResponses(key)) {
            return Single.just(cardCache.getInactiveCardDetailResponse(key))
        }

        return authenticate {
            apolloClient.query(
                GetCardInactiveDetailsQuery(
                    CardInactiveDetailsQuery(it, cardContractID, internalCardId)
                )
            ).toSingle()
        }.mapData().doOnSuccess {
            cardCache.saveInactiveCardDetailResponse(key, it)
        }
    }

    /**
     * This read is never cached, and every call goes through authenticate with the supplied keypad
     * value.
     */
    override fun getVirtualCardDetails(cardContractID: String, keypad: String): Single<VirtualCardDetailsQuery.Data> {
        return authenticate {
            apolloClient.query(
                VirtualCardDetailsQuery(
                    GetVirtualCardDetailsQuery(
                        it, cardContractID, keypad
                    )
                )
            ).toSingle()
        }.mapData()
    }

    override fun getBankCardsVadConsult(cardContractID: String): Single<GetBankCardsVadConsultQuery.Data> {
        val cachedResponse = cardCache.getVad(cardContractID)?.let {
            Single.just(it)
        }

        // The elvis operator binds looser than the call chain, so doOnSuccess is attached only to
        // the network branch and a cached value is not saved again.
        return cachedResponse ?: authenticate {
            apolloClient.query(
                GetBankCardsVadConsultQuery(
                    BankCardsVadQuery(it, cardContractID)
                )
            ).toSingle()
        }.mapData().doOnSuccess {
            cardCache.saveCardVad(cardContractID, it)
        }
    }

    /**
     * On success the VAD entry for this card is cleared, so the next getBankCardsVadConsult
     * refetches instead of returning the pre-update state.
     */
    override fun updateBankCardsVad(cardContractID: String, action: Boolean): Single<UpdateBankCardsVadMutation.Data> {
        return authenticate {
            apolloClient.mutate(
                UpdateBankCardsVadMutation(
                    UpdateBankCardsVadCommand(it, cardContractID, action)
                )
            ).toSingle()
        }.mapData().doOnSuccess {
            cardCache.clearVadCache(cardContractID)
        }
    }

    /**
     * When forceRefresh is true the cache is not read, but the fresh response still overwrites it.
     * When false, a cached limit is returned without a request.
     */
    override fun getCardLimit(cardContractID: String, forceRefresh: Boolean): Single<GetCardLimitQuery.Data> {
        return if (forceRefresh) {
            authenticate {
                apolloClient.query(
                    GetCardLimitQuery(
                        CardLimitQuery(it, cardContractID)
                    )
                ).toSingle()
            }.mapData().doOnSuccess {
                cardCache.saveCardLimit(cardContractID, it)
            }
        } else {
            cardCache.getCardLimit(cardContractID)?.let {
                Single.just(it)
            } ?: authenticate {
                apolloClient.query(
                    GetCardLimitQuery(
                        CardLimitQuery(it, cardContractID)
                    )
                ).toSingle()
            }.mapData().doOnSuccess {
                cardCache.saveCardLimit(cardContractID, it)
            }
        }
    }

    /**
     * Leaves the cached limit in place, so only getCardLimit with forceRefresh true bypasses the
     * value stored before this update.
     */
    override fun updateCardLimit(cardContractID: String, derogatoryThresholdCode: String): Single<UpdateCardLimitMutation.Data> {
        return authenticate {
            apolloClient.mutate(
                UpdateCardLimitMutation(
                    UpdateCardLimitCommand(
                        cardContractID, it, derogatoryThresholdCode
                    )
                )
            ).toSingle()
        }.mapData()
    }

    /**
     * Uses a has/get pair rather than a nullable lookup, so the has check alone decides whether
     * the stored response is returned.
     */
    override fun getBankCardsContactlessConsult(cardContractID: String): Single<GetBankCardsContactlessConsultQuery.Data> {
        return if (cardCache.hasNFCCheckResponse(cardContractID)) {
            Single.just(cardCache.getNFCResponse(cardContractID))
        } else {
            authenticate {
                apolloClient.query(
                    GetBankCardsContactlessConsultQuery(
                        BankCardsContactless(it, cardContractID)
                    )
                ).toSingle()
            }.mapData().doOnSuccess {
                cardCache.setNFCResponse(cardContractID, it)
            }
        }
    }

    /**
     * The boolean is sent as the code "A" when true and "D" when false. This mutation clears no
     * cache entry, so the contactless consult response cached for a card stays in place
     * afterwards.
     */
    override fun updateBankCardsContactless(cardId: String, activate: Boolean): Single<UpdateBankCardsContactlessMutation.Data> {
        return authenticate {
            apolloClient.mutate(
                UpdateBankCardsContactlessMutation(
                    UpdateBankCardsContactlessCommand(
                        it,
                        cardId,
                        if (activate) "A" else "D"
                    )
                )
            ).toSingle()
        }.mapData()
    }

    /**
     * Reads the cache through a nullable lookup keyed by card contract id. A null entry falls
     * through to the query, and that result is then stored.
     */
    override fun getSavingsSystemOption(cardContractID: String): Single<GetSavingsSystemOptionQuery.Data> {
        return cardCache.getSavingSystem(cardContractID)?.let {
            Single.just(it)
        } ?: authenticate { token ->
            apolloClient.query(
                GetSavingsSystemOptionQuery(
                    CardSavingsOptionConsultQuery(
                        token,
                        cardContractID,
                    )
                )
            ).toSingle()
        }.mapData().doOnSuccess {
            cardCache.putSavingSystem(cardContractID,it)
        }
    }

    /**
     * The cache key is the card contract id only. A later call for the same card with a different
     * contractId returns the entry cached from the first call.
     */
    override fun getSavingsSystemOptionEligibleAccounts(cardContractID: String, contractId: String): Single<GetSavingsSystemOptionEligibleAccountsQuery.Data> {
        return cardCache.getSavingsSystemEligibleAccounts(cardContractID)?.let {
            Single.just(it)
        } ?: authenticate { token ->
            apolloClient.query(
                GetSavingsSystemOptionEligibleAccountsQuery(
                    SavingsOptionEligibleAccountsQuery(
                        token,
                        cardContractID,
                        Input.optional(contractId)
                    )
                )
            ).toSingle()
        }.mapData().doOnSuccess {
            cardCache.putSavingsSystemEligibleAccounts(cardContractID, it)
        }
    }

    /**
     * The card id used for the request, idelcc, comes from the update object rather than a
     * separate parameter, and a null codoptsysepg is sent as an empty string.
     */
    override fun updateSavingsSystemOption(
        keypad: String,
        contractId: String?,
        cardSavingUpdate: CardSavingUpdate
    ): Single<UpdateSavingsSystemOptionMutation.Data> {
        return authenticate { token ->
            apolloClient.mutate(
                UpdateSavingsSystemOptionMutation(
                    CardSavingsSystemOptionUpdateCommand(
                        token,
                        cardSavingUpdate.idelcc,
                        keypad,
                        Input.optional(contractId),
                        cardSavingUpdate.updateAction,
                        cardSavingUpdate.codoptsysepg.orEmpty(),
                        cardSavingUpdate.getBeneficiariesRequest()
                    )
                )
            ).toSingle()
        }.mapData().doOnSuccess {
            // Both the option and its eligible accounts are dropped for this card, so the next
            // reads of either fetch fresh data.
            cardCache.removeSavingSystem(cardSavingUpdate.idelcc)
            cardCache.removeSavingsSystemEligibleAccounts(cardSavingUpdate.idelcc)
        }
    }

    /**
     * Clears the same two cache entries as updateSavingsSystemOption, but keys them by the
     * cardContractID argument.
     */
    override fun deactivateSavingsSystemOption(cardContractID: String, keypad: String): Single<DeactivateSavingsSystemOptionMutation.Data> {
        return authenticate {
            apolloClient.mutate(
                DeactivateSavingsSystemOptionMutation(
                    SavingsOptionDeactivationCommand(
                        it,
                        cardContractID,
                        keypad
                    )
                )
            ).toSingle()
        }.mapData().doOnSuccess {
            cardCache.removeSavingSystem(cardContractID)
            cardCache.removeSavingsSystemEligibleAccounts(cardContractID)
        }
    }

    /**
     * Deferred debit cards are never cached. A null includeAggregation is still wrapped with
     * Input.optional, so how it is sent follows Apollo's handling of an optional null value.
     */
    override fun getDDCards(
        contractId: String,
        includeAggregation: Boolean?
    ): Single<DeferredDebitCardQuery.Data> {
        return authenticate { token ->
            apolloClient.query(
                DeferredDebitCardQuery(
                    GetDDCardsQuery(
                        token,
                        contractId,
                        Input.optional(includeAggregation)
                    )
                )
            ).toSingle()
        }.mapData()
    }
}
