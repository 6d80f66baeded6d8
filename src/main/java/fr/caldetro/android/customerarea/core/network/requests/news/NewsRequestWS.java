/*
 * Fetches news from four sources (the backend news feed, CMS news, CMS dialog boxes and MileRix
 * in-app pushes) and returns each as a Single of a list. The feed, CMS and token calls wait for
 * checkGlobalSession to complete before the parsed response is subscribed. MileRix first gets an
 * SSO access token that way, then asks the MileRix data source for notifications with that token
 * and the profile's hash id. Every public NewsRequest method here ends in onErrorReturnItem, so
 * callers get an empty list instead of an error.
 */
package fr.caldetro.android.customerarea.core.network.requests.news;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.data.milerix.model.opt.MileRixResponse;
import fr.caldetro.android.customerarea.core.data.milerix.model.push.InAppPushEntry;
import fr.caldetro.android.customerarea.core.data.milerix.remote.MileRixRemoteDataSource;
import fr.caldetro.android.customerarea.core.network.api.BaseApiService;
import fr.caldetro.android.customerarea.core.network.api.CMSApiService;
import fr.caldetro.android.customerarea.core.network.models.milerix.push.SSOToken;
import fr.caldetro.android.customerarea.core.network.models.milerix.push.SSOTokenRequest;
import fr.caldetro.android.customerarea.core.network.models.milerix.push.SSOTokenResponse;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.CMSDialogBox;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedCmsMessageItem;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedMessageItem;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedMessageResponse;
import fr.caldetro.android.customerarea.core.network.providers.ApiServiceProvider;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestWS;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

public class NewsRequestWS extends BaseRequestWS implements NewsRequest {
	/**
	 * Both API services come from the same ApiServiceProvider: mApiService serves the news feed
	 * and the MileRix token call, and mCMSApiService serves CMS news and dialog boxes.
	 */
	public BaseApiService mApiService;
	public CMSApiService mCMSApiService;
	public MileRixRemoteDataSource mMileRixRemoteDataSource;

	public NewsRequestWS(ApiServiceProvider apiServiceProvider,
						 WSSessionManager wsSessionManager,
						 CachesProvider cachesProvider,
						 MileRixRemoteDataSource mileRixRemoteDataSource) {
		super(apiServiceProvider.apiService, wsSessionManager, cachesProvider);
		mApiService = apiServiceProvider.apiService;
		mCMSApiService = apiServiceProvider.cmsApiService;
		mMileRixRemoteDataSource = mileRixRemoteDataSource;
	}

	@Override
	public Single<List<NewsFeedMessageItem>> getNewsFeed() {
		// The feed is requested with a single query parameter, mobile=true.
		Map<String, Object> params = new HashMap<>();
		params.put("mobile", true);
		Single<Result<NewsFeedMessageResponse>> serverResponse = mApiService.getNewsFeed(params);

		// andThen subscribes to the parsed response only after checkGlobalSession completes. If
		// the check fails, the response is never subscribed and the error ends as an empty list.
		return checkGlobalSession()
				.andThen(callWSAndGetParsedResponse(serverResponse))
				.map(newsFeedMessageResponse -> {
					// A response whose message list is null maps to a new empty list, so
					// subscribers never receive null from this step.
					if (newsFeedMessageResponse.getNewsMessages() != null) {
						return newsFeedMessageResponse.getNewsMessages();
					} else {
						return new ArrayList<NewsFeedMessageItem>();
					}
				})
				.onErrorReturnItem(new ArrayList<>());
	}

	@Override
	public Single<List<NewsFeedCmsMessageItem>> getNewsCMS() {
		// Unlike getNewsFeed, there is no wrapper to unwrap here, because the parsed CMS body is
		// already the list.
		Single<Result<List<NewsFeedCmsMessageItem>>> serverResponse = mCMSApiService.getNews();

		return checkGlobalSession()
				.andThen(callWSAndGetParsedResponse(serverResponse))
				.onErrorReturnItem(new ArrayList<>());
	}

	@Override
	public Single<List<CMSDialogBox>> getDialogBoxMessages() {
		// Same chain as getNewsCMS, on the dialog box endpoint.
		Single<Result<List<CMSDialogBox>>> serverResponse = mCMSApiService.getDialogBoxMessages();

		return checkGlobalSession()
				.andThen(callWSAndGetParsedResponse(serverResponse))
				.onErrorReturnItem(new ArrayList<>());
	}

	@Override
    public Single<List<InAppPushEntry>> getNewsMileRix(@Nullable Profile profile, @NonNull String login, @NonNull String password) {
        // A null profile sends an empty hashId. A token failure does not stop this chain:
        // getAccessTokenMileRix then emits an empty SSOToken, and the notifications call still
        // runs with its access token.
        return getAccessTokenMileRix(login, password)
                .flatMap(ssoToken -> getNewsMileRixRequestSingle(profile != null ? profile.getHashId() : "", ssoToken.getAccessToken()))
                .onErrorReturnItem(new ArrayList<>());
	}

	/**
	 * Builds the request with SSOTokenRequest.buildForMileRix and, after the session check, emits
	 * the token held inside the response. A null response, a null inner token or any error each
	 * yields a new empty SSOToken, so this Single never signals an error to its caller.
	 */
	public final Single<SSOToken> getAccessTokenMileRix(@NonNull String login, @NonNull String password) {
		SSOTokenRequest tokenRequest = SSOTokenRequest.buildForMileRix(login, password);

		Single<Result<SSOTokenResponse>> serverResponse = mApiService.postMileRixAccessToken(tokenRequest);

		return checkGlobalSession()
				.andThen(callWSAndGetParsedResponse(serverResponse))
                .map(tokenResponse -> {
                    if (tokenResponse != null && tokenResponse.getResponse() != null) {
                        return tokenResponse.getResponse();
                    } else {
                        return new SSOToken();
                    }
                })
                .onErrorReturnItem(new SSOToken());
	}

	/**
	 * Goes straight to the MileRix data source with no checkGlobalSession. A null inAppPush or
	 * any error gives an empty list.
	 */
	public final Single<List<InAppPushEntry>> getNewsMileRixRequestSingle(@NonNull String hashId, @NonNull String accessToken) {
		// hashId and accessToken are forwarded unchanged, so an empty hashId from getNewsMileRix
		// reaches the data source as it is.
		Single<MileRixResponse> serviceResponse = mMileRixRemoteDataSource.getNotifications(hashId, accessToken);

		return serviceResponse
				.map(mileRixResponse -> {
					if (mileRixResponse.getInAppPush() != null) {
						return mileRixResponse.getInAppPush();
					} else {
						return new ArrayList<InAppPushEntry>();
					}
				})
				.onErrorReturnItem(new ArrayList<>());
	}
}
