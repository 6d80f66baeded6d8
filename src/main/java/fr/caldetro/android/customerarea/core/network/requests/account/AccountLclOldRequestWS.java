/*
 * Fetches delayed card operations and life-insurance detail URLs for the AccountLclRequest
 * contract. Request bodies are built with AccountLclWsHelper and sent through the shared
 * BaseApiService. The card-operations path is two calls in a row: getLclCardIndex posts the
 * account's card list and finds the position of the client's card, and that position then feeds
 * the operation-list request. Both interface methods put checkGlobalSession before the web-service
 * chain, and callWSAndGetParsedResponse turns each Retrofit Result into the parsed body.
 */
package fr.caldetro.android.customerarea.core.network.requests.account;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.api.BaseApiService;
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
import fr.caldetro.android.customerarea.core.network.models.lifeinsurance.AggregLifeInsuranceURL;
import fr.caldetro.android.customerarea.core.network.models.operations.AccountOldCardsResponse;
import fr.caldetro.android.customerarea.core.network.models.operations.CardOldOperationsResponse;
import fr.caldetro.android.customerarea.core.network.providers.ApiServiceProvider;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestWS;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

/**
 * WS requests of the AccountsRepository for old accounts management.
 */
public class AccountLclOldRequestWS extends BaseRequestWS implements AccountLclRequest {

    /**
     * Same service instance that the constructor passes to the superclass, kept here so the
     * endpoint methods can be called directly.
     */
    @NonNull
    public BaseApiService apiService;

    public AccountLclOldRequestWS(@NonNull ApiServiceProvider apiServiceProvider,
                                  @NonNull WSSessionManager wsSessionManager,
                                  @NonNull CachesProvider cachesProvider) {
        super(apiServiceProvider.apiService, wsSessionManager, cachesProvider);
        apiService = apiServiceProvider.apiService;
    }

    @Override
    public Single<AggregLifeInsuranceURL> getLclInsuranceLifeDetailsURL(@NonNull String contractNumber, @NonNull String producer) {
        // The request body carries the contract number, the producer and a fixed ORIGINE value.
        Single<Result<AggregLifeInsuranceURL>> insuranceLifeSingle = apiService.getInsuranceLifeDetailsURL(AccountLclWsHelper.getInsuranceLifeWSParams(contractNumber, producer));
        // andThen subscribes to the parsed Single only after checkGlobalSession completes, and a
        // session error stops the chain before this call.
        return checkGlobalSession().andThen(callWSAndGetParsedResponse(insuranceLifeSingle));
    }

    @Override
    public Single<CardOldOperationsResponse> getLclCardOldOperations(@NonNull Map<String, String> accountMap,
                                                                     @NonNull String clientId,
                                                                     boolean isProAccount) {
        // The pro flag picks both the card-list endpoint in getLclCardIndex and the operation-list
        // endpoint here, so a pro account never mixes with individual endpoints. The value 1 goes
        // in the MOIS field of each body.
        Single<Result<CardOldOperationsResponse>> cardOldOperationsResponse = getLclCardIndex(accountMap, clientId, isProAccount)
                .flatMap(cardIndex -> isProAccount
                        ? apiService.postCardOperationListPro(AccountLclWsHelper.getCardDelayedOperationListWsParams(cardIndex, 1))
                        : apiService.postCardOperationListPart(AccountLclWsHelper.getCardDelayedOperationListWsParams(cardIndex, 1)));
        // The session check also covers the card-list call inside getLclCardIndex, which does not
        // check the session itself.
        return checkGlobalSession().andThen(callWSAndGetParsedResponse(cardOldOperationsResponse));
    }

    /**
     * Send the call to get the client's card list and returns the index of the specified client id's card
     *
     * @return - The index of the client's card
     */
    public final Single<Integer> getLclCardIndex(@NonNull Map<String, String> accountMap,
                                                 @NonNull String clientId,
                                                 boolean isProAccount) {
        // The account map must hold agence, lettreCle and compte, because these become the AGENCE,
        // CLE and COMPTE body fields.
        Single<Result<AccountOldCardsResponse>> cardIndexSingle = isProAccount ?
                apiService.postAccountCardsPro(AccountLclWsHelper.getAccountListWsParams(accountMap, 1)) :
                apiService.postAccountCardsPart(AccountLclWsHelper.getAccountListWsParams(accountMap, 1));

        return callWSAndGetParsedResponse(cardIndexSingle)
                .map(accountCardsResponse -> {
                    // The helper returns 0 when the deadline list is null or empty but a single
                    // card is present. Otherwise it returns the position of the first entry whose
                    // contract number equals clientId. For example, with contract numbers [A, B]
                    // and clientId B the result is 1, which is sent as NUMEROCARTE 1.
                    Integer cardIndex = AccountLclWsHelper.getCardIndex(clientId, accountCardsResponse);
                    if (cardIndex == null) {
                        // A missing card fails the Single, so the operation-list call in
                        // getLclCardOldOperations is never made.
                        throw new GeneralErrorException();
                    }
                    return cardIndex;
                });
    }

}
