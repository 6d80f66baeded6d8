/*
 * Implements the stock exchange check over BaseApiService. It sends an empty parameter map and
 * runs the call only after checkGlobalSession() completes. The raw Result goes to the inherited
 * callWSAndGetParsedResponse to get the model. The API service is both passed to the base class
 * and kept in mApiService, which the method uses.
 */
package fr.caldetro.android.customerarea.core.network.requests.stockexchange;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.api.BaseApiService;
import fr.caldetro.android.customerarea.core.network.models.stockexchange.StockExchangeResponse;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestWS;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

public class StockExchangeRequestWS extends BaseRequestWS implements StockExchangeRequest {

    public BaseApiService mApiService;

    public StockExchangeRequestWS(@NonNull final BaseApiService pBaseApiService,
                                  @NonNull final WSSessionManager pSessionManager,
                                  @NonNull final CachesProvider pCachesProvider) {
        super(pBaseApiService, pSessionManager, pCachesProvider);
        mApiService = pBaseApiService;
    }

    @Override
    public Single<StockExchangeResponse> getStockExchangeAllowCheck() {
        // The map stays empty, so this code adds no query values.
        final Map<String, String> params = new HashMap<>();
        final Single<Result<StockExchangeResponse>> singleResult = mApiService.getStockExchangeAllowCheck(params);
        return checkGlobalSession().andThen(callWSAndGetParsedResponse(singleResult));
    }
}
