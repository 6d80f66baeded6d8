/*
 * Fetches the unpaid details, reusing the unpaid cache when possible: getUnpaid returns the list
 * already held in the unpaid cache, and otherwise checks the global session, posts to the unpaid
 * endpoint, and stores the parsed response in the cache on success. The unpaid cache is taken from
 * the session cache once, in the constructor, so every later call reads and writes that same
 * object.
 */
package fr.caldetro.android.customerarea.core.network.requests.unpaid;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.common.models.unpaid.UnpaidDetailsResponse;
import fr.caldetro.android.customerarea.core.network.api.BaseApiService;
import fr.caldetro.android.customerarea.core.network.cache.session.UnpaidCache;
import fr.caldetro.android.customerarea.core.network.providers.ApiServiceProvider;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestWS;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

public class UnpaidRequestWS extends BaseRequestWS implements UnpaidRequest
{
	public BaseApiService mApiService;
	public UnpaidCache mUnpaidCache;

	public UnpaidRequestWS(@NonNull ApiServiceProvider apiProvider,
	                       @NonNull WSSessionManager sessionManager,
	                       @NonNull CachesProvider cacheProvider)
	{
		super(apiProvider.apiService, sessionManager, cacheProvider);
		mApiService = apiProvider.apiService;
		mUnpaidCache = cacheProvider.getSessionCache().getUnpaidCache();
	}

	@Override
	public Single<UnpaidDetailsResponse> getUnpaid()
	{
		// Return the cached list when available
		if (mUnpaidCache != null && mUnpaidCache.getUnpaidList() != null)
		{
			return Single.just(mUnpaidCache.getUnpaidList());
		}
		else
		{
			Map<String, Object> postBodyValues = new HashMap<>();
			// The flag is sent as the text "true", not as a boolean.
			postBodyValues.put("mobile", "true");
			Single<Result<UnpaidDetailsResponse>> unpaidRequest = mApiService.postUnpaid(postBodyValues);

			// Completable.andThen subscribes to the unpaid call only after checkGlobalSession
			// completes, so a failed session check ends the Single with its error. The cache is
			// written only when the parsed response is emitted.
			return checkGlobalSession().andThen(callWSAndGetParsedResponse(unpaidRequest))
					.doOnSuccess(unpaidDetail -> mUnpaidCache.setUnpaidDetailList(unpaidDetail));
		}
	}
}
