package fr.caldetro.android.customerarea.core.network.sessions;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import fr.caldetro.android.customerarea.core.common.models.CheckSessionResponse;
import fr.caldetro.android.customerarea.core.network.api.BaseApiService;
import fr.caldetro.android.customerarea.core.network.cache.SessionTimeCache;
import fr.caldetro.android.customerarea.core.network.exceptions.SessionErrorException;
import fr.caldetro.android.customerarea.core.network.transformers.WSResponseRxTransformer;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Builder used to check and authenticate the global session.
 */
public class CheckGlobalSessionBuilder
{
	/**
	 * 300000 ms = 5 × 60 × 1000.
	 */
	public static final long SESSION_DURATION = 300000L; // 5 min

	public final BaseApiService mApiService;
	public final MutableLiveData<SessionErrorException> mSessionError;
	public final SessionTimeCache mSessionTimeCache;

	public CheckGlobalSessionBuilder(@NonNull BaseApiService apiService, @NonNull MutableLiveData<SessionErrorException> sessionErrorLiveData,
									 @NonNull SessionTimeCache sessionTimeCache)
	{
		mApiService = apiService;
		mSessionError = sessionErrorLiveData;
		mSessionTimeCache = sessionTimeCache;
	}

	public Completable build()
	{
		// Ask the server only when the session may have expired (1 = session OK)
		Single<CheckSessionResponse> checkSession = (isSessionExpired() ? getCheckServerSessionSingle() : Single.just(new CheckSessionResponse(1)));

		return checkSession.flatMapCompletable(response ->
		{
			// Only 0 ends the session. Any other value is accepted as valid.
			if (response.getCheckSession() == 0)
			{
				SessionErrorException exception = new SessionErrorException();
				// postValue can notify observers from a background thread. The same exception is
				// also emitted to the caller.
				mSessionError.postValue(exception);
				return Completable.error(exception);
			}
			else
			{
				// Only a confirmed session restarts the five-minute window.
				mSessionTimeCache.setLastNetworkRequest(System.currentTimeMillis());
				// Session still valid, we stay connected
				return Completable.complete();
			}
		});
	}

	/**
	 * Test is the last request time is more than SESSION_DURATION (currently 5 minutes)
	 *
	 * @return true if from the last network request, it s been over 5 minutes
	 */
	public final boolean isSessionExpired()
	{
		long lastUserManagerRequest = mSessionTimeCache.getLastNetworkRequest();
		// Strictly greater: exactly 300000 ms since the last request still counts as active.
		return ((System.currentTimeMillis() - lastUserManagerRequest) > SESSION_DURATION);
	}

	/**
	 * Check server Session and return the response as Single
	 *
	 * @return a CheckSessionResponse Single object from server request
	 */
	public final Single<CheckSessionResponse> getCheckServerSessionSingle()
	{
		Map<String, Object> postBodyValues = new HashMap<>();
		postBodyValues.put("mobile", Boolean.TRUE);

		// A null body makes map fail with a NullPointerException under RxJava 2.
		return mApiService.postCheckSession(postBodyValues)
				.compose(new WSResponseRxTransformer<>())
				.map(Response::body);
	}
}
