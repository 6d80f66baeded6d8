/*
 * Sends the user's rating, reason and suggestion to the evaluation web service and returns the
 * parsed reply. The constructor keeps the shared API service, and postEvaluation builds its form
 * fields through EvaluationWSHelper. Each request is chained behind the global session check
 * inherited from BaseRequestWS.
 */
package fr.caldetro.android.customerarea.core.network.requests.evaluation;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.api.BaseApiService;
import fr.caldetro.android.customerarea.core.network.models.EfficientBilanResponse;
import fr.caldetro.android.customerarea.core.network.providers.ApiServiceProvider;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestWS;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;

import io.reactivex.Single;

import retrofit2.adapter.rxjava2.Result;

public class EvaluationRequestWS extends BaseRequestWS implements EvaluationRequest {

    /**
     * Same API service instance that is handed to the parent constructor; kept here to reach
     * postEvaluation.
     */
    public BaseApiService mApiService;

    /**
     * Constructeur
     *
     * @param apiServiceProvider accès aux services
     * @param sessionManager     accès aux sessions utilisateur
     */
    public EvaluationRequestWS(@NonNull ApiServiceProvider apiServiceProvider,
                               @NonNull WSSessionManager sessionManager,
                               @NonNull CachesProvider cachesProvider) {
        super(apiServiceProvider.apiService, sessionManager, cachesProvider);
        mApiService = apiServiceProvider.apiService;
    }

    @Override
    public Single<EfficientBilanResponse> postEvaluation(int indiceReco, String raison, String suggest) {
        Single<Result<EfficientBilanResponse>> ws = mApiService.postEvaluation(EvaluationWSHelper.getPostEvaluationParams(indiceReco, raison, suggest));
        // andThen subscribes to the request only after the session check completes; if that check
        // fails, the caller receives its error and the request is never subscribed.
        return checkGlobalSession().andThen(callWSAndGetParsedResponse(ws));
    }
}
