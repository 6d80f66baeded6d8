package fr.caldetro.android.customerarea.core.network.sessions;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.network.api.BaseApiService;
import fr.caldetro.android.customerarea.core.network.cache.SessionTimeCache;
import fr.caldetro.android.customerarea.core.network.cache.session.AuthorizationCache;
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
import fr.caldetro.android.customerarea.core.network.models.TokenResponse;
import fr.caldetro.android.customerarea.core.network.transformers.WSResponseRxTransformer;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Response;

/**
 * Session builder to check and authenticate a feature session.
 */
public class CheckFeatureSessionBuilder
{
	public static final String TAG = "CheckTokenSessionBuilder";

	public AuthorizationCache mAuthorizationCache;
	public BaseApiService mApiService;
	public SessionTimeCache mSessionTimeCache;

	public CheckFeatureSessionBuilder(@NonNull BaseApiService apiService, @NonNull AuthorizationCache authorizationCache,
									  @NonNull SessionTimeCache sessionTimeCache)
	{
		mAuthorizationCache = authorizationCache;
		mSessionTimeCache = sessionTimeCache;
		mApiService = apiService;
	}

	/**
	 * v1 and v2 differ only in the API version segment of the token path.
	 */
	public Completable buildV1(@Nullable String toolsId, @Nullable String audience)
	{
		String path = "/outil/%s/api/v1/auth/token";
		return build(path, toolsId, audience);
	}

	public Completable buildV2(@Nullable String toolsId, @Nullable String audience)
	{
		String path = "/outil/%s/api/v2/auth/token";
		return build(path, toolsId, audience);
	}

	public final Completable build(@NonNull String path, @Nullable String toolsId, @Nullable String audience)
	{
		// Locale.ROOT keeps the result independent of the device locale. A null toolsId is written
		// as the text "null".
		String urlWithToolsId = String.format(Locale.ROOT, path, toolsId);
		StringBuilder url = new StringBuilder(urlWithToolsId);
		// A null or empty audience adds no query string.
		if (!TextUtils.isEmpty(audience))
		{
			url.append("?audience=");
			url.append(audience);
		}
		return build(url.toString());
	}

	public Completable build(String url)
	{
		// Rebuilt from the cache on each call, so a token saved by an earlier call is reused while
		// it is still valid.
		TokenResponse tokenResponse = new TokenResponse(mAuthorizationCache.getExpirationDate(), mAuthorizationCache.getAccessToken());

		// 1 = valid session
		return (checkSessionState(tokenResponse) == 1 ?
				Single.just(tokenResponse) :
				getAccessTokenSingle(url))
				.flatMapCompletable(response ->
				{
					// Set before the token is checked, so the timestamp changes even when
					// authentication fails.
					mSessionTimeCache.setLastNetworkRequest(System.currentTimeMillis());
					// A freshly fetched token goes through the same check, so one within a minute
					// of its expiry is treated as a failure.
					if (checkSessionState(response) == 1)
					{
						// Successfully obtained token
						saveTokenResponse(response);
						return Completable.complete();
					}
					else
					{
						// Auth failed
						return Completable.error(new GeneralErrorException());
					}
				});
	}

	/**
	 * Return the session state of the token, checked against the current date.
	 *
	 * @param tokenResponse TokenResponse object.
	 * @return 1 if valid, 2 if expired, 3 if there is no token.
	 */
	public final int checkSessionState(TokenResponse tokenResponse)
	{
		// Session validity check
		if (tokenResponse != null && !TextUtils.isEmpty(tokenResponse.getAccessToken()))
		{
			// The token is considered expired one minute before its expiration date
			try
			{
				// Example: an expiration of 12:00:00 counts as expired once the device clock
				// passes 11:59:00.
				DateTime expirationDate = DateTime.parse(tokenResponse.getExpirationDate(), DateTimeFormat.forPattern("yyyy/MM/dd HH:mm:ss")).minusMinutes(1);
				if (DateTime.now().isAfter(expirationDate))
				{
					return 2;
				}
			}
			catch (Exception exception)
			{
				GlobalLogger.log(exception);
			}

			return 1;
		}
		else
		{
			return 3;
		}
	}

	/**
	 * Save the TokenResponse to the cache if not null.
	 *
	 * @param tokenResponse your TokenResponse.
	 */
	public final void saveTokenResponse(TokenResponse tokenResponse)
	{
		if (tokenResponse != null)
		{
			mAuthorizationCache.setAccessToken(tokenResponse.getAccessToken());
			mAuthorizationCache.setExpirationDate(tokenResponse.getExpirationDate());
		}
	}

	/**
	 * Get the token Single from the server.
	 *
	 * @param path the getToken URL path
	 * @return the token Single from the server.
	 */
	public final Single<TokenResponse> getAccessTokenSingle(String path)
	{
		// path is the full relative URL built in build, including any audience query.
		return mApiService.getToken(path)
				.compose(new WSResponseRxTransformer<>())
				.map(this::parseResponse);
	}

	/**
	 * Parse the HTTP response. Shifts the expirationDate received by the WS by the difference
	 * between the server date and the device time (yyyy/MM/dd HH:mm:ss).
	 *
	 * @param response the WS retrofit response
	 * @return your TokenResponse
	 */
	@NonNull
	public final TokenResponse parseResponse(@NonNull Response<TokenResponse> response)
	{
		// An empty body throws here, which ends the Single with an error.
		TokenResponse tokenResponse = Objects.requireNonNull(response.body());
		try
		{
			// expiration date relative to the device time
			DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("yyyy/MM/dd HH:mm:ss");
			long expirationTime = dateFormatter.parseDateTime(tokenResponse.getExpirationDate()).getMillis();
			long responseTime = dateFormatter.parseDateTime(tokenResponse.getDate()).getMillis();
			long now = DateTime.now().getMillis();
			// Example: server date 10:00:00, expiration 10:30:00 and device time 10:02:00 store
			// 10:32:00. This keeps the 30-minute lifetime on the device clock.
			return new TokenResponse(dateFormatter.print(now + expirationTime - responseTime), tokenResponse.getAccessToken());
		}
		// Something wrong happened while formatting date
		catch (Exception exception)
		{
			GlobalLogger.log(exception);
		}
		// If either date is missing or unparseable, the server's expiration is kept unshifted.
		return tokenResponse;
	}
}
