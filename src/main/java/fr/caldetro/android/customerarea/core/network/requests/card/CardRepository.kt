/*
 * Serves deferred debit card data per contract from the session card cache, asking the network
 * request only on a miss and caching what it returns.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import fr.caldetro.android.customerarea.core.network.cache.session.CardsSynthesisCache
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider

import io.reactivex.Single

import javax.inject.Inject

class CardRepository @Inject constructor() {

    @Inject
    lateinit var cachesProvider: CachesProvider

    @Inject
    lateinit var requestManager: WSRequestManager

    /**
     * Lazy, so the injected manager is read on first use after field injection; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    val cardRequest: CardRequestApollo by lazy {
        requestManager.cardRequestApollo
    }

    val cardCaches: CardsSynthesisCache by lazy {
        cachesProvider.sessionCache.cardsSynthesisCache
    }

    // ------------------------------------------------------------------------
    // GET-POST
    // ------------------------------------------------------------------------

    fun getDDCards(contractId: String, includeAggregation: Boolean?): Single<DeferredDebitCardQuery.Data> {
        // Cache is keyed by contractId alone, so a hit is returned whatever includeAggregation is;
        // a failed request caches nothing.
        return cardCaches.getDdCards(contractId)?.let {
            Single.just(it)
        } ?: cardRequest.getDDCards(contractId, includeAggregation).doOnSuccess {
            cardCaches.putDdCards(contractId, it)
        }
    }
}
