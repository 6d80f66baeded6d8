/*
 * Sends card operations to the cards web service: payment ceiling check, NFC activation and
 * deactivation, and saving system update, disable and list. Each method builds its parameter map
 * and wraps the service call in authorization headers read from the cards synthesis cache. The
 * call runs only after checkFeatureSessionV2 completes for that same cache. The cache also keeps
 * saving system lists per card id: the list query fills it, and a successful update or disable
 * drops the entry for its card, so the next list query goes back to the server.
 */
package fr.caldetro.android.customerarea.core.network.requests.card;

import fr.caldetro.android.customerarea.core.network.api.CardsApiService;
import fr.caldetro.android.customerarea.core.network.cache.session.CardsSynthesisCache;
import fr.caldetro.android.customerarea.core.network.models.card.NFCResponse;
import fr.caldetro.android.customerarea.core.network.models.card.PaymentCeilingResponse;
import fr.caldetro.android.customerarea.core.network.models.card.savingsystem.CardSavingDisableResponse;
import fr.caldetro.android.customerarea.core.network.models.card.savingsystem.CardSavingListResponse;
import fr.caldetro.android.customerarea.core.network.models.card.savingsystem.CardSavingUpdate;
import fr.caldetro.android.customerarea.core.network.models.card.savingsystem.CardSavingUpdateResponse;
import fr.caldetro.android.customerarea.core.network.providers.ApiServiceProvider;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestWS;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;

import io.reactivex.Single;
import retrofit2.adapter.rxjava2.Result;

import java.util.HashMap;
import java.util.Map;

public class CardRequestWS extends BaseRequestWS implements CardRequest {

	public CardsApiService mCardsApiService;

	public CardsSynthesisCache mCache;

	public CardRequestWS(ApiServiceProvider apiServiceProvider,
						 WSSessionManager wsSessionManager,
						 CachesProvider cachesProvider) {
		// The base class receives the general API service, while every card call in this class
		// goes through the separate cards API service stored below.
		super(apiServiceProvider.apiService, wsSessionManager, cachesProvider);

		mCache = cachesProvider.getSessionCache().getCardsSynthesisCache();
		mCardsApiService = apiServiceProvider.cardsApiService;
	}

	@Override
	public Single<PaymentCeilingResponse> checkPaymentCeiling(String cardId) {

		// The headers Single reads the token lazily and is subscribed only after the session
		// check. The Authorization value therefore reflects the cache after that check, not its
		// state when this method was called.
		Single<Result<PaymentCeilingResponse>> call = CardWsHelper.getAuthorizationHeaders(mCache)
				.flatMap(authParams -> mCardsApiService
						.getCheckCeilingPayment(
								authParams,
								CardWsHelper.getCheckPaymentCeilingWsParams(cardId)
						)
				);

		// Every method here passes the same two feature identifiers and the same cache to this
		// check.
		return checkFeatureSessionV2("MONETIQUE", "UWOA", mCache)
				.andThen(callWSAndGetParsedResponse(call));
	}

	@Override
	public Single<NFCResponse> activateNFC(String cardId) {
		Single<Result<NFCResponse>> call = CardWsHelper.getAuthorizationHeaders(mCache)
				.flatMap(authParams -> mCardsApiService
						.getActivateNFC(authParams,
								CardWsHelper.getActivateNFCWsParams(cardId))
				);
		return checkFeatureSessionV2("MONETIQUE", "UWOA", mCache)
				.andThen(callWSAndGetParsedResponse(call));
	}

	@Override
	public Single<NFCResponse> desactivateNFC(String cardId) {
		Single<Result<NFCResponse>> call = CardWsHelper.getAuthorizationHeaders(mCache)
				.flatMap(authParams -> mCardsApiService
						.getDesactivateNFC(authParams,
								CardWsHelper.getDeactivateNFCWsParams(cardId))
				);
		return checkFeatureSessionV2("MONETIQUE", "UWOA", mCache)
				.andThen(callWSAndGetParsedResponse(call));
	}

	@Override
	public Single<CardSavingUpdateResponse> updateSavingSystem(final CardSavingUpdate savingUpdate, String cardNumber)
	{
		// The card id comes from the update object, not from cardNumber; it feeds both the IDELCC
		// parameter and the cache entries cleared after success.
		final String cardId = savingUpdate.getIdelcc();
		final Map params = new HashMap<>();
		params.put("idwscible", "WSOSEP_2");
		params.put("IDELCC", cardId);
		params.put("CODOPTSYSEPG", savingUpdate.getCodoptsysepg());
		params.put("INDACVCPT_1", savingUpdate.getIndacvcpt1());
		params.put("TITUL_SYSEP", savingUpdate.getTitulSysep());
		params.put("CODFMTPRD_SYSEP", savingUpdate.getCodfmtprdSysep());
		params.put("LIBEL_SYSEP", savingUpdate.getLibelSysep());
		params.put("AGESYSEPG", savingUpdate.getAgesysepg());
		params.put("CPTSYSEPG", savingUpdate.getCptsysepg());
		params.put("INDACVCPT_2", savingUpdate.getIndacvcpt2());
		params.put("TITUL_SYSEP_2", savingUpdate.getTitulSysep2());
		params.put("CODFMTPRD_SYSEP_2", savingUpdate.getCodfmtprdSysep2());
		params.put("LIBEL_SYSEP_2", savingUpdate.getLibelSysep2());
		params.put("AGESYSEPG_2", savingUpdate.getAgesysepg2());
		params.put("CPTSYSEPG_2", savingUpdate.getCptsysepg2());
		params.put("INDACVASC_1", savingUpdate.getIndacvasc1());
		params.put("LIBASS_SYSEP_1", savingUpdate.getLibassSysep1());
		params.put("CODASC1", savingUpdate.getCodasc1());
		params.put("INDACVASC_2", savingUpdate.getIndacvasc2());
		params.put("LIBASS_SYSEP_2", savingUpdate.getLibassSysep2());
		params.put("CODASC2", savingUpdate.getCodasc2());
		params.put("NUMCRTBCT", cardNumber);

		Single<Result<CardSavingUpdateResponse>>  call =  CardWsHelper.getAuthorizationHeaders(mCache)
				.flatMap(authParams -> mCardsApiService
						.postUpdateSavingSystem(authParams, params)
				);
        // Invalidation sits in doOnSuccess, so a failed update leaves the cached entries for this
        // card untouched.
        return checkFeatureSessionV2("MONETIQUE", "UWOA", mCache)
                .andThen(callWSAndGetParsedResponse(call))
                .doOnSuccess(cardSavingUpdateResponse -> {
                    // Both the single saving system and the list entry for this card are removed,
                    // so getListSavingSystem for the same card id fetches again.
                    mCache.removeSavingSystem(cardId);
					mCache.removeListSavingSystem(cardId);
                });

	}

	@Override
	public Single<CardSavingDisableResponse> getDisableSavingSystem(final String cardId) {
		final Map<String, String> params = new HashMap<>();
		params.put("idwscible", "WSOSEP_3");
		params.put("IDELCC", cardId);

        Single<Result<CardSavingDisableResponse>> call = CardWsHelper.getAuthorizationHeaders(mCache)
                .flatMap(authParams -> mCardsApiService
                        .getDisableSavingSystem(authParams, params)
                );

        // As with the update, the cached entries for this card are dropped only after a successful
        // disable.
        return checkFeatureSessionV2("MONETIQUE", "UWOA", mCache)
                .andThen(callWSAndGetParsedResponse(call))
                .doOnSuccess(cardSavingDisableResponse -> {
                    mCache.removeSavingSystem(cardId);
					mCache.removeListSavingSystem(cardId);
                });
	}

	@Override
	public Single<CardSavingListResponse> getListSavingSystem(final String cardId, final String cardNumber) {
		// The cache is keyed by card id alone, so a hit is returned even if cardNumber differs
		// from the one used when it was stored. A hit also skips the session check.
		final CardSavingListResponse response = mCache.getListSavingSystem(cardId);
		if(response != null)
		{
			return Single.just(response);
		}

		final Map<String, String> params = new HashMap<>();
		params.put("idwscible", "WSOSEP_4");
		params.put("IDELCC", cardId);
		params.put("NUMCRTBCT", cardNumber);

		final Single<Result<CardSavingListResponse>> call = CardWsHelper.getAuthorizationHeaders(mCache)
				.flatMap(authParams -> mCardsApiService
						.getListSavingSystem(authParams, params)
				);

		// Only a successful response is stored, under cardId; an error leaves nothing cached for
		// this card, so the next call sends the request again.
		return checkFeatureSessionV2("MONETIQUE", "UWOA", mCache)
				.andThen(callWSAndGetParsedResponse(call))
				.doOnSuccess(cardSavingListResponse -> mCache.putListSavingSystem(cardId, cardSavingListResponse));
	}

}
