/*
 * Fetches the bank contact details. When the session's bank advisor cache already holds a
 * response, that response is served. Otherwise the code posts a request through the API service
 * and stores the parsed response in that cache. The post runs only after the global session check
 * completes.
 */
package fr.caldetro.android.customerarea.core.network.requests.bankadvisor;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.api.BaseApiService;
import fr.caldetro.android.customerarea.core.network.cache.session.BankAdvisorCache;
import fr.caldetro.android.customerarea.core.network.models.advisor.ContactResponse;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestWS;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

public class BankAdvisorRequestWS extends BaseRequestWS implements BankAdvisorRequest {
    private BaseApiService mApiService;
    private BankAdvisorCache mCache;

    public BankAdvisorRequestWS(@NonNull BaseApiService apiService, @NonNull WSSessionManager wsSessionManager,
                                @NonNull CachesProvider cachesProvider) {
        super(apiService, wsSessionManager, cachesProvider);

        mApiService = apiService;
        mCache = cachesProvider.getSessionCache().getBankAdvisorCache();
    }

    @Override
    @NonNull
    public Single<ContactResponse> getBankContact() {
        // A cached response comes back with no session check. Only a successful network call below
        // fills the cache, so a failed call leaves the next call to try the network again.
        if (mCache.getResponse() != null) {
            return Single.just(mCache.getResponse());
        } else {
            Single<Result<ContactResponse>> networkRequest = mApiService.postBankContact(getPostBankContactBody());

            // andThen subscribes to the parsed-response Single only once checkGlobalSession
            // completes, so a failed check stops the post and nothing is cached.
            return checkGlobalSession()
                    .andThen(callWSAndGetParsedResponse(networkRequest))
                    .doOnSuccess(response -> mCache.setResponse(response));
        }
    }

    /**
     * The body always holds a single "mobile" entry whose value is the string "true".
     */
    private Map<String, Object> getPostBankContactBody() {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", "true");
        return params;
    }
}
