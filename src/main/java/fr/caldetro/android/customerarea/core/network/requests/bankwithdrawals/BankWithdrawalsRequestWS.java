/*
 * Serves the bank withdrawals list from the session cache when a response is already stored.
 * Otherwise it calls the web service after a global session check and stores the parsed result in
 * that cache, so later calls skip the network.
 */
package fr.caldetro.android.customerarea.core.network.requests.bankwithdrawals;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.api.BaseApiService;
import fr.caldetro.android.customerarea.core.network.cache.session.BankWithdrawalsCache;
import fr.caldetro.android.customerarea.core.network.models.bankwithdrawal.BankWithdrawalsResponse;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestWS;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;

import io.reactivex.Single;
import retrofit2.adapter.rxjava2.Result;

import java.util.HashMap;
import java.util.Map;

public class BankWithdrawalsRequestWS extends BaseRequestWS implements BankWithdrawalsRequest
{
	public BaseApiService mApiService;

	public BankWithdrawalsCache mCache;

	public BankWithdrawalsRequestWS(@NonNull BaseApiService apiService,
	                                @NonNull WSSessionManager wsSessionManager,
	                                @NonNull CachesProvider cachesProvider)
	{
		super(apiService, wsSessionManager, cachesProvider);

		mApiService = apiService;
		mCache = cachesProvider.getSessionCache().getBankWithdrawalsCache();
	}

	/**
	 * Get the bank withdrawals
	 *
	 * @return {@link Single} The response of the bank withdrawals
	 */
	@Override
	public Single<BankWithdrawalsResponse> getBankWithdrawals()
	{
		// A cached response is returned at once, skipping the session check; the request goes out
		// only when the cache or its response is null.
		if(null != mCache && null != mCache.getResponse())
		{
			return Single.just(mCache.getResponse());
		}

		final Map<String, String> params = new HashMap<>();
		params.put("mobile", "true");

		final Single<Result<BankWithdrawalsResponse>> wsCall = mApiService.getBankWithdrawals(params);

		// andThen subscribes to the call only after checkGlobalSession completes. A failed check
		// therefore ends with its error before any request is sent, and nothing is cached.
		return checkGlobalSession()
				.andThen(callWSAndGetParsedResponse(wsCall))
				.doOnSuccess(response -> mCache.setResponse(response));
	}
}
