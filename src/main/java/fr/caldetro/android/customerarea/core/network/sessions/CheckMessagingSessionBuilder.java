package fr.caldetro.android.customerarea.core.network.sessions;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.api.BaseApiService;
import fr.caldetro.android.customerarea.core.network.cache.SessionTimeCache;
import fr.caldetro.android.customerarea.core.network.cache.session.MessagingCache;
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessagingLogin;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessagingToken;
import fr.caldetro.android.customerarea.core.network.transformers.WSResponseRxTransformer;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

/**
 * Obtains a messaging session, either from the cache or by fetching a token and then logging in
 * with it.
 */
public class CheckMessagingSessionBuilder
{
	public BaseApiService mApiService;
	public MessagingCache mCache;
	public SessionTimeCache mSessionTimeCache;

	public CheckMessagingSessionBuilder(@NonNull BaseApiService apiService, @NonNull MessagingCache cache, @NonNull SessionTimeCache sessionTimeCache)
	{
		mCache = cache;
		mApiService = apiService;
		mSessionTimeCache = sessionTimeCache;
	}

	public Completable build()
	{
		MessagingLogin login = getATLoginFromCache();
		// The cached login is reused only when it has a session id and reports itself valid.
		// Otherwise both server calls run.
		return (checkMessagingSession(login) ? Single.just(login) : getFullLoginSingle())
				.flatMapCompletable(messagingLogin ->
				{
					// Updated before the outcome is known, so a failed login still refreshes the
					// timestamp.
					mSessionTimeCache.setLastNetworkRequest(System.currentTimeMillis());
					// Successfully obtained token and login session
					return messagingLogin != null && !TextUtils.isEmpty(messagingLogin.getSessionId()) ?
							Completable.complete() :
							// Auth failed
							Completable.error(new GeneralErrorException());
				});
	}

	public final boolean checkMessagingSession(MessagingLogin login)
	{
		return login != null && !TextUtils.isEmpty(login.getSessionId()) && login.isValid();
	}

	/**
	 * Get the MessagingLogin object from the cache.
	 *
	 * @return the cached MessagingLogin object, may be null.
	 */
	public final MessagingLogin getATLoginFromCache()
	{
		// Returns null when no session id is cached. The expiration date is not checked here.
		return mCache != null && !TextUtils.isEmpty(mCache.getSessionId()) ? new MessagingLogin(mCache.getSessionId(), mCache.getSessionExpirationDate()) : null;
	}

	/**
	 * Get MessagingLogin Single from server. Cache the result as well if responds.
	 *
	 * @return your MessagingLogin Single.
	 */
	public final Single<MessagingLogin> getFullLoginSingle()
	{
		// Login needs the token's fields, so the token request always runs first.
		return getMessagingTokenSingle().flatMap(this::getMessagingLoginSingle);
	}

	/**
	 * Get MessagingLogin Single from server. Cache the result as well if responds.
	 *
	 * @param messagingToken your MessagingToken to transfer to the WS.
	 * @return your MessagingLogin Single.
	 */
	public final Single<MessagingLogin> getMessagingLoginSingle(MessagingToken messagingToken)
	{
		Map<String, Object> postBodyValues = new HashMap<>();
		postBodyValues.put("PLANET_DN", messagingToken.getPlanetDn());
		postBodyValues.put("PLANET_TOKEN", messagingToken.getPlanetToken());
		postBodyValues.put("PLANET_TOKEN_SECUR", messagingToken.getPlanetTokenSecur());

		return mApiService.postMessagingLogin(postBodyValues)
				.compose(new WSResponseRxTransformer<>())
				.map(response ->
				{
					MessagingLogin messagingLogin = response.body();
					// A missing body clears the cached session id, and the null result then fails
					// the Single under RxJava 2.
					mCache.setSessionId(messagingLogin != null ? messagingLogin.getSessionId() : null);
					return messagingLogin;
				});
	}

	/**
	 * Get the messaging token from server.
	 *
	 * @return the token Single.
	 */
	public final Single<MessagingToken> getMessagingTokenSingle()
	{
		Map<String, Object> postBodyValues = new HashMap<>();
		postBodyValues.put("idJeton", "jetonTablette");

		return mApiService.postMessagingToken(postBodyValues)
				.compose(new WSResponseRxTransformer<>())
				.map(response ->
				{
					MessagingToken messagingToken = response.body();
					// The token is cached and the expiry set even if the login step later fails.
					mCache.setToken(messagingToken);
					// Session valid for 5 minutes
					mCache.setSessionExpirationDate(System.currentTimeMillis() + 300000L);
					return messagingToken;
				});
	}
}
