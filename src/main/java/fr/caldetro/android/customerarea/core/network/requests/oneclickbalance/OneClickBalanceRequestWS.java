/*
 * Drives the one-click balance flow: saving a favorite account and then generating a one-click
 * token, and reading the balance tied to a profile's one-click token. An update runs
 * getUpdateFavoriteAccountSingle and chains getGenerateOneClickSingle with the given login and
 * password only if the server answers true. A balance read checks BalanceOneClickCache first and
 * goes to the server only on a miss, storing each successful response back into the cache for that
 * profile. Unlike the news requests, errors here reach the caller.
 */
package fr.caldetro.android.customerarea.core.network.requests.oneclickbalance;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.network.api.BaseApiService;
import fr.caldetro.android.customerarea.core.network.cache.balanceoneclick.BalanceOneClickCache;
import fr.caldetro.android.customerarea.core.network.models.oneclickbalance.GenerateOneClickResponse;
import fr.caldetro.android.customerarea.core.network.models.oneclickbalance.OneClickBalanceValidateResponse;
import fr.caldetro.android.customerarea.core.network.models.oneclickbalance.OneClickTokenParams;
import fr.caldetro.android.customerarea.core.network.providers.ApiServiceProvider;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestWS;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

public class OneClickBalanceRequestWS extends BaseRequestWS implements OneClickBalanceRequest {

	public BaseApiService apiService;
	/**
	 * Taken from the CachesProvider at construction; getValidateOneClickBalance both reads from
	 * and writes to it.
	 */
	public BalanceOneClickCache balanceOneClickCache;

	public OneClickBalanceRequestWS(ApiServiceProvider apiServiceProvider, WSSessionManager wsSessionManager, CachesProvider cachesProvider) {
		super(apiServiceProvider.apiService, wsSessionManager, cachesProvider);
		this.apiService = apiServiceProvider.apiService;
		this.balanceOneClickCache = cachesProvider.getOneClickBalanceCache();
	}

	@Override
	public Single<GenerateOneClickResponse> getUpdateFavoriteAccount(String agenciesFrancoises,
																	 String accountFrancoises,
																	 String cleLibreResultatCodee,
																	 @NonNull String login,
																	 @NonNull String password) {
		return getUpdateFavoriteAccountSingle(agenciesFrancoises, accountFrancoises, cleLibreResultatCodee)
				.flatMap(success -> {
					// A false result becomes an error through a plain Exception, which flatMap
					// passes downstream as onError, so no token is generated after a failed
					// update.
					if (!success) {
						throw new Exception();
					}
					return getGenerateOneClickBalance(login, password);
				});
	}

	@Override
	public Single<GenerateOneClickResponse> getGenerateOneClickBalance(@NonNull String login, @NonNull String password) {
		return getGenerateOneClickSingle(login, password);
	}

	@Override
	public Single<OneClickBalanceValidateResponse> getValidateOneClickBalance(@NonNull Profile profile){
		//Read from cache the balance for the selected profile
		OneClickBalanceValidateResponse cachedOneClickBalance = balanceOneClickCache.getOneClickBalance(profile);

		// A cache hit returns at once, with neither a session check nor a network call.
		if(cachedOneClickBalance != null) {
			return Single.just(cachedOneClickBalance);
		}

		// The request carries the profile's one-click token under authorization, ID_WS under
		// idwscible and VOID_OBJECT, the string {}, under param.
		Map<String, Object> params = new HashMap<>();
		params.put("authorization", profile.getOneClickToken());
		params.put("idwscible", ID_WS);
		params.put("param", VOID_OBJECT);

		//Refresh the balance information from server
		Single<Result<OneClickBalanceValidateResponse>> serverResponse = apiService.postValidateOneClick(params);
		// This path does not call checkGlobalSession. doOnSuccess stores the response only when
		// the call succeeds, so a failure leaves the cache as it was.
		return callWSAndGetParsedResponse(serverResponse)
				.doOnSuccess(oneClickBalanceValidateResponse -> balanceOneClickCache.saveOneClickBalance(profile, oneClickBalanceValidateResponse));
	}

	//#####################################
	//####   UPDATE FAVORITE ACCOUNT   ####
	//#####################################
	public final Single<Boolean> getUpdateFavoriteAccountSingle(String agenciesFrancoises, String accountFrancoises, String cleLibreResultatCodee) {
		// The favorite is sent as agency, account number and key letter, with MOBILE_DEVICE under
		// device.
		Map<String, Object> params = new HashMap<>();
		params.put("agenceFavori", agenciesFrancoises);
		params.put("compteFavori", accountFrancoises);
		params.put("lettreCle", cleLibreResultatCodee);
		params.put("device", MOBILE_DEVICE);

		Single<Result<Boolean>> serverResponse = apiService.postUpdateFavoriteAccount(params);
		return checkGlobalSession().andThen(callWSAndGetParsedResponse(serverResponse));
	}

	//#####################################
	//####       GENERATE ONECLICK     ####
	//#####################################
	public final Single<GenerateOneClickResponse> getGenerateOneClickSingle(@NonNull String login, @NonNull String password) {
		// The token request carries the caller's credentials together with INFO_PLUS and
		// MOBILE_DEVICE. The same login and password arrive from either getUpdateFavoriteAccount
		// or getGenerateOneClickBalance.
		OneClickTokenParams oneClickParams = new OneClickTokenParams();
		oneClickParams.setLogin(login);
		oneClickParams.setPassword(password);
		oneClickParams.setInfoPlus(INFO_PLUS);
		oneClickParams.setDevice(MOBILE_DEVICE);

		Single<Result<GenerateOneClickResponse>> serverResponse = apiService.postGenerateOneClick(oneClickParams);

 		return checkGlobalSession().andThen(callWSAndGetParsedResponse(serverResponse));
	}
}
