package fr.caldetro.android.customerarea.core.network.requests.card

import android.content.Context

import com.apollographql.apollo.api.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.common.utils.AssetUtil
import fr.caldetro.android.customerarea.core.network.cache.session.CardsSynthesisCache
import fr.caldetro.android.customerarea.core.network.models.card.BankCardDetailModel
import fr.caldetro.android.customerarea.core.network.models.card.BankCardModel
import fr.caldetro.android.customerarea.core.network.models.card.CardListWrapperApollo
import fr.caldetro.android.customerarea.core.network.models.card.savingsystem.CardSavingUpdate
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider

import io.reactivex.Single

/**
 * Partie Cartes de la couche WebServices. Ces méthodes sont des bouchons de points d'accès
 */
class CardRequestApolloWSMock(cachesProvider: CachesProvider, private val context: Context) : CardRequestApollo {
    private val cardCache: CardsSynthesisCache = cachesProvider.sessionCache.cardsSynthesisCache

    /**
     * Each method reads and parses a fixed asset when it is called, not when the Single is
     * subscribed, so the reply is the same for every cardContractID.
     */
    override fun getBankCardsContactlessConsult(cardContractID: String): Single<GetBankCardsContactlessConsultQuery.Data> {
        return try {
            val json = AssetUtil.openAssetFile(context,"bouchons/card/apollo/get_bank_cards_contactless_consult.json")
            // The anonymous TypeToken subclass keeps the generic argument at runtime. Without it
            // Gson would build data as a plain map, the cast below would give null, and every call
            // would fail with ApolloResponseException.
            val type = object : TypeToken<Response<GetBankCardsContactlessConsultQuery.Data>?>() {}.type
            // A missing asset or malformed JSON throws here and is caught below, so callers always
            // get a Single and never a thrown exception.
            val responseApollo = Gson().fromJson<Response<*>>(json, type)

            // On converti en Single que l'object Data de la réponse.
            (responseApollo.data as? GetBankCardsContactlessConsultQuery.Data)?.run {
                Single.just(this)
            } ?: run {
                // Si le .Data est null, pas moyen d'aller plus loi, on créé une erreur.
                throw ApolloResponseException(responseApollo)
            }
        } catch (e: Exception) {
            // The error path emits the same Data type, so callers handle both asset failures and
            // null data through onError.
            Single.error<GetBankCardsContactlessConsultQuery.Data>(e)
        }
    }

    override fun getBankCardsVadConsult(cardContractID: String): Single<GetBankCardsVadConsultQuery.Data> {
        return try {
            val json = AssetUtil.openAssetFile(context,"bouchons/card/apollo/get_bank_cards_vad_consult.json")
            val type = object : TypeToken<Response<GetBankCardsVadConsultQuery.Data>?>() {}.type
            val responseApollo = Gson().fromJson<Response<*>>(json, type)

            // On converti en Single que l'object Data de la réponse.
            (responseApollo.data as? GetBankCardsVadConsultQuery.Data)?.run {
                Single.just(this)
            } ?: run {
                // Si le .Data est null, pas moyen d'aller plus loi, on créé une erreur.
                throw ApolloResponseException(responseApollo)
            }
        } catch (e: Exception) {
            Single.error<GetBankCardsVadConsultQuery.Data>(e)
        }
    }

    
    /**
     * Récupération de la liste des cartes
     */
    override fun getBankCards(contractID: String): Single<GetBankCardsQuery.Data> {
        return try {
            val json = AssetUtil.openAssetFile(context,"bouchons/card/apollo/get_bank_cards.json")
            val type = object : TypeToken<Response<GetBankCardsQuery.Data>?>() {}.type
            val responseApollo = Gson().fromJson<Response<*>>(json, type)

            // On converti en Single que l'object Data de la réponse.
            (responseApollo.data as? GetBankCardsQuery.Data)?.run {
                Single.just(this)
            } ?: run {
                // Si le .Data est null, pas moyen d'aller plus loi, on créé une erreur.
                throw ApolloResponseException(responseApollo)
            }
        } catch (e: Exception) {
            Single.error<GetBankCardsQuery.Data>(e)
        }.doOnSuccess { e -> cardCache.saveCardsResponse(e) }
    }

    /**
     * Récupération de la limite de paiement des comptes à vue
     */
    override fun getCardLimit(cardContractID: String, forceRefresh: Boolean): Single<GetCardLimitQuery.Data> {
        return try {

            val json = AssetUtil.openAssetFile(
                context,
                "bouchons/card/apollo/get_card_limit.json"
            )

            val type = object : TypeToken<Response<GetCardLimitQuery.Data>?>() {}.type
            val responseApollo = Gson().fromJson<Response<*>>(json, type)
            // On converti en Single que l'object Data de la réponse.
            (responseApollo.data as? GetCardLimitQuery.Data)?.run {
                Single.just(this)
            } ?: run {
                // Si le .Data est null, pas moyen d'aller plus loi, on créé une erreur.
                throw ApolloResponseException(responseApollo)
            }
        } catch (e: Exception) {
            Single.error<GetCardLimitQuery.Data>(e)
        }
    }

    override fun getDDCards(contractId: String, includeAggregation: Boolean?): Single<DeferredDebitCardQuery.Data> {
        return try {
            val json = AssetUtil.openAssetFile(
                context,
                "bouchons/card/apollo/get_dd_cards.json"
            )
            val type = object : TypeToken<Response<DeferredDebitCardQuery.Data>?>() {}.type
            val responseApollo = Gson().fromJson<Response<*>>(json, type)

            // On converti en Single que l'object Data de la réponse.
            (responseApollo.data as? DeferredDebitCardQuery.Data)?.run {
                Single.just(this)
            } ?: run {
                // Si le .Data est null, pas moyen d'aller plus loi, on créé une erreur.
                throw ApolloResponseException(responseApollo)
            }
        } catch (e: Exception) {
            Single.error<DeferredDebitCardQuery.Data>(e)
        }
    }

    /**
     * Récupération du détail d'une carte active
     */
    override fun getCardDetails(cardContractID: String): Single<GetCardDetailsQuery.Data> {
        return try {

                val json = AssetUtil.openAssetFile(context,"bouchons/card/apollo/get_card_details.json")
                val type = object : TypeToken<Response<GetCardDetailsQuery.Data>?>() {}.type
                val responseApollo = Gson().fromJson<Response<*>>(json, type)

                // On converti en Single que l'object Data de la réponse.
                (responseApollo.data as? GetCardDetailsQuery.Data)?.run {
                    Single.just(this)
                } ?: run {
                    // Si le .Data est null, pas moyen d'aller plus loi, on créé une erreur.
                    throw ApolloResponseException(responseApollo)
                }
        } catch (e: Exception) {
            Single.error<GetCardDetailsQuery.Data>(e)
        }.doOnSuccess { cardCache.saveCardDetailResponse(cardContractID, it) }
    }

    /**
     * Récupération du détail d'une carte inactive
     */
    override fun getInactiveCardDetails(cardContractID: String, internalCardId: String): Single<GetCardInactiveDetailsQuery.Data> {
        return try {
            val json = AssetUtil.openAssetFile(context,"bouchons/card/apollo/get_card_details_inactive.json")
            val type = object : TypeToken<Response<GetCardInactiveDetailsQuery.Data>?>() {}.type
            val responseApollo = Gson().fromJson<Response<*>>(json, type)

            // On converti en Single que l'object Data de la réponse.
                (responseApollo.data as? GetCardInactiveDetailsQuery.Data)?.run {
                    Single.just(this)
                } ?: run {
                    // Si le .Data est null, pas moyen d'aller plus loi, on créé une erreur.
                    throw ApolloResponseException(responseApollo)
                }
        } catch (e: Exception) {
            // The error type is inferred from the return type, so no explicit type
            // argument is needed here.
            Single.error(e)
        }
    }

    /**
     * Modification des plafonds d’une carte
     */
    override fun updateCardLimit(cardContractID: String, derogatoryThresholdCode: String): Single<UpdateCardLimitMutation.Data> {
        return try {
                val json = AssetUtil.openAssetFile(context,"bouchons/card/apollo/update_card_limit.json")
                val type = object : TypeToken<Response<UpdateCardLimitMutation.Data>?>() {}.type
                val responseApollo = Gson().fromJson<Response<*>>(json, type)

                // On converti en Single que l'object Data de la réponse.
                (responseApollo.data as? UpdateCardLimitMutation.Data)?.run {
                    Single.just(this)
                } ?: run {
                    // Si le .Data est null, pas moyen d'aller plus loi, on créé une erreur.
                    throw ApolloResponseException(responseApollo)
                }
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    /**
     * Activation/désactivation VAD
     */
    override fun updateBankCardsVad(cardContractID: String, action: Boolean): Single<UpdateBankCardsVadMutation.Data> {
        return try {
            val json = AssetUtil.openAssetFile(context,"bouchons/card/apollo/update_bank_cards_vad.json")
            val type = object : TypeToken<Response<UpdateBankCardsVadMutation.Data>?>() {}.type
            val responseApollo = Gson().fromJson<Response<*>>(json, type)

            // On converti en Single que l'object Data de la réponse.
            (responseApollo.data as? UpdateBankCardsVadMutation.Data)?.run {
                Single.just(this)
            } ?: run {
                // Si le .Data est null, pas moyen d'aller plus loi, on créé une erreur.
                throw ApolloResponseException(responseApollo)
            }
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    /**
     * Modification paiement sans contact
     */
    override fun updateBankCardsContactless(cardId: String, activate: Boolean): Single<UpdateBankCardsContactlessMutation.Data> {
        return try {
            val json = AssetUtil.openAssetFile(context,"bouchons/card/apollo/update_bank_cards_contactless.json")
            val type = object : TypeToken<Response<UpdateBankCardsContactlessMutation.Data>?>() {}.type
            val responseApollo = Gson().fromJson<Response<*>>(json, type)

            // On converti en Single que l'object Data de la réponse.
            (responseApollo.data as? UpdateBankCardsContactlessMutation.Data)?.run {
                Single.just(this)
            } ?: run {
                // Si le .Data est null, pas moyen d'aller plus loi, on créé une erreur.
                throw ApolloResponseException(responseApollo)
            }
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    /**
     * Récupération de la liste des cartes inactives
     */
    override fun getBankCardsInactive(contractID: String): Single<GetBankCardInactivesQuery.Data> {
        return try {
            val json = AssetUtil.openAssetFile(context,"bouchons/card/apollo/get_bank_cards_inactive.json")
            val type = object : TypeToken<Response<GetBankCardInactivesQuery.Data>?>() {}.type
            val responseApollo = Gson().fromJson<Response<*>>(json, type)

            // On converti en Single que l'object Data de la réponse.
            (responseApollo.data as? GetBankCardInactivesQuery.Data)?.run {
                Single.just(this)
            } ?: run {
                // Si le .Data est null, pas moyen d'aller plus loi, on créé une erreur.
                throw ApolloResponseException(responseApollo)
            }
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    override fun getSavingsSystemOption(cardContractID: String): Single<GetSavingsSystemOptionQuery.Data> {
        return try {
            val json = AssetUtil.openAssetFile(context,"bouchons/card/apollo/get_saving_system_option.json")
            val type = object : TypeToken<Response<GetSavingsSystemOptionQuery.Data>?>() {}.type
            val responseApollo = Gson().fromJson<Response<*>>(json, type)

            // On converti en Single que l'object Data de la réponse.
            (responseApollo.data as? GetSavingsSystemOptionQuery.Data)?.run {
                Single.just(this)
            } ?: run {
                // Si le .Data est null, pas moyen d'aller plus loi, on créé une erreur.
                throw ApolloResponseException(responseApollo)
            }
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    override fun getSavingsSystemOptionEligibleAccounts(cardContractID: String, contractId: String): Single<GetSavingsSystemOptionEligibleAccountsQuery.Data> {
        return try {
            val json =AssetUtil.openAssetFile(context,"bouchons/card/apollo/get_savings_system_option_eligible_accounts.json")
            // The TypeToken here uses nullable Data. The as? cast below still turns a null data
            // field into ApolloResponseException.
            val type = object : TypeToken<Response<GetSavingsSystemOptionEligibleAccountsQuery.Data?>?>() {}.type
            val responseApollo = Gson().fromJson<Response<*>>(json, type)

            // On converti en Single que l'object Data de la réponse.
            (responseApollo.data as? GetSavingsSystemOptionEligibleAccountsQuery.Data)?.run {
                Single.just(this)
            } ?: run {
                // Si le .Data est null, pas moyen d'aller plus loi, on créé une erreur.
                throw ApolloResponseException(responseApollo)
            }
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    override fun getVirtualCardDetails(cardContractID: String, keypad: String): Single<VirtualCardDetailsQuery.Data> {
        return try {
            val json = AssetUtil.openAssetFile(context,"bouchons/card/apollo/get_virtual_card_details.json")
            val type = object : TypeToken<Response<VirtualCardDetailsQuery.Data>?>() {}.type
            val responseApollo = Gson().fromJson<Response<*>>(json, type)

            // On converti en Single que l'object Data de la réponse.
            (responseApollo.data as? VirtualCardDetailsQuery.Data)?.run {
                Single.just(this)
            } ?: run {
                // Si le .Data est null, pas moyen d'aller plus loi, on créé une erreur.
                throw ApolloResponseException(responseApollo)
            }
        } catch (e: Exception) {
            Single.error<VirtualCardDetailsQuery.Data>(e)
        }
    }

    override fun deactivateSavingsSystemOption(cardContractID: String, keypad: String): Single<DeactivateSavingsSystemOptionMutation.Data> {
        return try {
            val json =AssetUtil.openAssetFile(context,"bouchons/card/apollo/deactivate_savings_system_option.json")
            val type = object : TypeToken<Response<DeactivateSavingsSystemOptionMutation.Data?>?>() {}.type
            val responseApollo = Gson().fromJson<Response<*>>(json, type)

            // On converti en Single que l'object Data de la réponse.
            (responseApollo.data as? DeactivateSavingsSystemOptionMutation.Data)?.run {
                Single.just(this)
            } ?: run {
                // Si le .Data est null, pas moyen d'aller plus loi, on créé une erreur.
                throw ApolloResponseException(responseApollo)
            }
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    override fun updateSavingsSystemOption(
        keypad: String,
        contractId: String?,
        cardSavingUpdate: CardSavingUpdate
    ): Single<UpdateSavingsSystemOptionMutation.Data> {
        return try {
            val json =AssetUtil.openAssetFile(context,"bouchons/card/apollo/update_savings_system_option.json")
            val type = object : TypeToken<Response<UpdateSavingsSystemOptionMutation.Data?>?>() {}.type
            val responseApollo = Gson().fromJson<Response<*>>(json, type)

            // On converti en Single que l'object Data de la réponse.
            (responseApollo.data as? UpdateSavingsSystemOptionMutation.Data)?.run {
                Single.just(this)
            } ?: run {
                // Si le .Data est null, pas moyen d'aller plus loi, on créé une erreur.
                throw ApolloResponseException(responseApollo)
            }
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    override fun getCardListWithFirstDetails(contractID: String): Single<CardListWrapperApollo> {
        // One wrapper is filled in two stages: cards are set in getDetailsForFirstCardObservable,
        // then firstCardDetails is set here, and that same instance is emitted.
        val response = CardListWrapperApollo()

        // Any failure in the active card list or in the detail lookup fails the whole result. Only
        // the inactive list has a fallback.
        return getDetailsForFirstCardObservable(contractID, response).flatMap { cardDetail ->
            response.firstCardDetails = BankCardDetailModel(cardDetail)
            Single.just(response)
        }
    }

    private fun getCardListObservable(contractID: String): Single<List<BankCardModel>> {
        // If the inactive list fails, it is replaced by empty data, so the active cards are still
        // returned. An error from getBankCards still fails the zip.
        return Single.zip(getBankCards(contractID), getBankCardsInactive(contractID).onErrorResumeNext { t ->
            Single.just(GetBankCardInactivesQuery.Data(null))
        }) { bankCards, bankCardInactives ->
            mutableListOf<BankCardModel>().apply {

                // Active cards are added before inactive ones, so firstOrNull in
                // getDetailsForFirstCardObservable picks an active card whenever one exists.
                bankCards.getBankCards?.accounts?.forEach { account ->
                    account?.bankCards?.forEach { card -> card?.let { add(BankCardModel(it)) } }
                }
                // Null accounts and null card entries are skipped. When neither list has data, the
                // result is an empty list, not an error.
                bankCardInactives?.getBankCardsInactives?.accounts?.forEach { account ->
                    account?.bankCards?.forEach { card -> card?.let { add(BankCardModel(it)) } }
                }
            }
        }
    }

    private fun getDetailsForFirstCardObservable(contractID: String, response: CardListWrapperApollo): Single<GetCardDetailsQuery.Data> {
        // response.cards is set before the detail lookup, so the wrapper holds the full list even
        // if the first card resolves to getFakeCard.
        return getCardListObservable(contractID).flatMap { cards ->
            response.cards = cards

            when (val firstCard = cards.firstOrNull()) {
                null -> null // Aucune carte
                else -> {
                    when {
                        // The status and the matching payload must agree. An ACTIVE card with a
                        // null bankcard falls through to getFakeCard.
                        firstCard.status == BankCardModel.BankCardStatus.ACTIVE && firstCard.bankcard != null -> {
                            getCardDetails(firstCard.bankcard.cardContractId)
                        }
                        firstCard.status == BankCardModel.BankCardStatus.INACTIVE && firstCard.bankcardInactive != null -> {
                            // The inactive first card is also resolved through getCardDetails, not
                            // getInactiveCardDetails, so its result is cached in the same
                            // cardCache.
                            getCardDetails(firstCard.bankcardInactive.cardContractId)
                        }
                        else -> {
                            // A card whose status has no matching payload still yields details, so
                            // the list screen gets a first card instead of an error.
                            getFakeCard()
                        }
                    }
                }
            }
        }
    }

    /**
     * These placeholder details have blank strings, zero amounts and false flags. They never pass
     * through getCardDetails, so nothing is written to cardCache for them.
     */
    private fun getFakeCard(): Single<GetCardDetailsQuery.Data>{
        val cardDetails = GetCardDetailsQuery.Data(
            GetCardDetailsQuery.GetCardDetails(
              "", "", "", "",""
                ,"","", "", 0.0, "",
                false, false, false,
                "",0.0,  0.0, "",
                "",  "", 0, 0, 0, 0.0,
                "", ""
            ))
        return Single.just(cardDetails)
    }
}
