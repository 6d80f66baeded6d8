/*
 * Loads VADD propositions: getVaddPropositions turns its three arguments into a parameter map
 * through VaddWSHelper, which leaves out a null idWsf or idOffre. It runs the call after the
 * global session check and returns the Retrofit response. Nothing is cached.
 */
package fr.caldetro.android.customerarea.core.network.requests.vadd;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.api.BaseApiService;
import fr.caldetro.android.customerarea.core.network.models.vadd.VaddResponse;
import fr.caldetro.android.customerarea.core.network.providers.ApiServiceProvider;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestWS;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

public class VaddRequestWS extends BaseRequestWS implements VaddRequest
{
	public BaseApiService mApiService;

	public VaddRequestWS(@NonNull ApiServiceProvider apiProvider, @NonNull WSSessionManager sessionManager, @NonNull CachesProvider cacheProvider)
	{
		super(apiProvider.apiService, sessionManager, cacheProvider);
		mApiService = apiProvider.apiService;
	}

	@Override
	public Single<Response<VaddResponse>> getVaddPropositions(String codeEscale, String idWsf, String idOffre)
	{
		Single<Result<VaddResponse>> propositionsWS = mApiService.getVaddPropositions(VaddWSHelper.getVaddPropositionsParams(codeEscale, idWsf, idOffre));
		// callWSAndGetResponse keeps the Response wrapper, so callers get the status and headers
		// as well as the body.
		return checkGlobalSession().andThen(callWSAndGetResponse(propositionsWS));
	}
}
