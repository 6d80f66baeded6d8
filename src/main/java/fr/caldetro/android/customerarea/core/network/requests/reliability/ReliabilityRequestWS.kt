/*
 * Implements the reliability calls on top of BaseRequestWS. Each method builds its call from the
 * API service, wraps it with callWSAndGetParsedResponse and chains it after checkGlobalSession
 * with andThen. The parsed Single is therefore subscribed only after the session check completes.
 * If the check fails, its error is passed on and the parsed Single is never subscribed.
 */
package fr.caldetro.android.customerarea.core.network.requests.reliability

import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.models.reliability.MobileFiabilisationResponse
import fr.caldetro.android.customerarea.core.network.models.reliability.TopFiabiliteResponse
import fr.caldetro.android.customerarea.core.network.providers.ApiServiceProvider
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestWS
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager
import io.reactivex.Single

class ReliabilityRequestWS(
    apiProviders: ApiServiceProvider,
    wsSessionManager: WSSessionManager,
    cachesProvider: CachesProvider
) : BaseRequestWS(apiProviders.apiService, wsSessionManager, cachesProvider), ReliabilityRequest {

    /**
     * This is the same apiService handed to the base class, kept here to build the individual
     * calls.
     */
    private val baseApiService: BaseApiService = apiProviders.apiService


    /**
     * The call object and its parsed Single are created when this method is invoked. Subscription
     * to them waits for the session check.
     */
    override fun getMobileFiabilisation(): Single<MobileFiabilisationResponse> {
        val ws = baseApiService.getMobileFiabilisation()
        return checkGlobalSession()
            .andThen(callWSAndGetParsedResponse(ws))
    }

    override fun postValiderNumerosTelephone(): Single<TopFiabiliteResponse> {
        val ws = baseApiService.postValiderNumerosTelephone()
        return checkGlobalSession()
            .andThen(callWSAndGetParsedResponse(ws))
    }
}
