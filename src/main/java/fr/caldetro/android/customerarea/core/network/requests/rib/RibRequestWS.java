/*
 * Implements the RIB calls over BaseApiService. Each method builds a parameter map and asks the
 * API service for a Single of the raw Result. That Single is chained after checkGlobalSession(),
 * so the request is subscribed only once the session check completes. The inherited callWSAndGet
 * helpers turn the result into the model, or into bytes for the PDF.
 */
package fr.caldetro.android.customerarea.core.network.requests.rib;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.api.BaseApiService;
import fr.caldetro.android.customerarea.core.network.models.rib.RibListResponse;
import fr.caldetro.android.customerarea.core.network.models.rib.RibResponse;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestWS;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.Result;

/**
 * WS class for RIB queries
 */
public class RibRequestWS extends BaseRequestWS implements RibRequest {
    public BaseApiService mApiService;

    public RibRequestWS(@NonNull final BaseApiService pBaseApiService,
                        @NonNull final WSSessionManager pSessionManager,
                        @NonNull final CachesProvider pCachesProvider) {
        super(pBaseApiService, pSessionManager, pCachesProvider);
        mApiService = pBaseApiService;
    }

    @Override
    public Single<RibResponse> getRibDetails(String compte, boolean reloadListIfNeed) {
        Single<RibResponse> globalSingle;
        if (!reloadListIfNeed) {
            globalSingle = getRibResponseSingle(compte);
        } else {
            globalSingle =  getRibList().flatMap(ribListResponse -> getRibResponseSingle(compte));
        }
        return globalSingle;
    }

    @NonNull
    public final Single<RibResponse> getRibResponseSingle(String compte) {
        // Both values are strings, so "mobile" is sent as the text "true".
        final Map<String, Object> params = new HashMap<>();
        params.put("compte", compte);
        params.put("mobile", "true");
        final Single<Result<RibResponse>> singleResult = mApiService.postRibDetails(params);
        return checkGlobalSession().andThen(callWSAndGetParsedResponse(singleResult));
    }

    @Override
    public Single<RibListResponse> getRibList() {
        final Map<String, Object> params = new HashMap<>();
        params.put("mobile", "true");
        final Single<Result<RibListResponse>> singleResult = mApiService.postRibList(params);
        return checkGlobalSession().andThen(callWSAndGetParsedResponse(singleResult));
    }

    @Override
    public Single<byte[]> getRibPdf() {
        final Map<String, String> params = new HashMap<>();
        final long time = System.currentTimeMillis();
        // Builds a value that differs between calls: a random number from 0 to 99 followed by the
        // current millis. For example, 42 and 1000 give "421000". No other parameter is sent.
        params.put("t", String.valueOf(Math.round(Math.random() * 99)) + String.valueOf(time));
        final Single<Result<ResponseBody>> singleResult = mApiService.getRibPdf(params);
        return checkGlobalSession().andThen(callWSAndGetBytesResponse(singleResult, APPLICATION_PDF));
    }

}
