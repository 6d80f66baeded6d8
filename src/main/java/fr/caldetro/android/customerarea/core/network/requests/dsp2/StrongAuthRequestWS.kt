/*
 * Runs the strong authentication steps for an operation id: eligibility, init, OTP validation,
 * status lookup, finalisation and cancellation, plus fetching pre-connexion notifications. Most
 * calls are chained behind checkGlobalSession with andThen. On success, the eligibility and init
 * responses are also written into the session's StrongAuthenticationCache so other code can read
 * them later. Status and notifications go through the DSP2 service, and the other steps go through
 * the strong authentication service.
 */
package fr.caldetro.android.customerarea.core.network.requests.dsp2

import fr.caldetro.android.customerarea.core.network.cache.session.StrongAuthenticationCache
import fr.caldetro.android.customerarea.core.network.models.authentication.login.AuthentificationForte
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.FinalisationResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.StatusResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.AFPreConnexion
import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.EligibleResponse
import fr.caldetro.android.customerarea.core.network.providers.ApiServiceProvider
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestWS
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

import io.reactivex.Completable
import io.reactivex.Single

open class StrongAuthRequestWS(
    apiProviders: ApiServiceProvider,
    wsSessionManager: WSSessionManager,
    cachesProvider: CachesProvider
) : BaseRequestWS(
    apiProviders.apiService,
    wsSessionManager,
    cachesProvider
), StrongAuthenticationRequest {
    private val dsp2ApiService = apiProviders.dsp2ApiService
    private val strongAuthenticationApiService = apiProviders.strongAuthApiService
    /**
     * The cache is taken once at construction from the session cache, and later writes go to this
     * instance.
     */
    private val strongAuthenticationCache: StrongAuthenticationCache =
            cachesProvider.sessionCache.getStrongAuthenticationCache()

    override fun postEligible(operationid: String, strongAuthData: AuthentificationForte?): Single<EligibleResponse> {
        // Only a true bloopAFCK passes; null data or a null or false flag gives an error Single
        // with no network call and no cache write.
        return if (strongAuthData?.bloopAFCK == true) {
            val body = mutableMapOf("operationid" to operationid)
            checkGlobalSession()
                    .andThen(callWSAndGetParsedResponse(strongAuthenticationApiService.postEligible(body)))
                    .doOnSuccess { eligibleResponse: EligibleResponse -> strongAuthenticationCache.eligibleResponse = eligibleResponse }
        } else {
            Single.error(Throwable("bloopAFCK is not valid"))
        }
    }

    override fun postInit(
        operationId: String,
        methodName: String,
        index: String?
    ): Single<InitResponse> {
        // The index key is added only for non-blank text, so null, "" or "  " send just
        // operationid and method.
        val body = if (!index.isNullOrBlank()) {
            mutableMapOf("operationid" to operationId, "method" to methodName, "index" to index)
        } else {
            mutableMapOf("operationid" to operationId, "method" to methodName)
        }
        return checkGlobalSession()
                .andThen(callWSAndGetParsedResponse(strongAuthenticationApiService.postInit(body)))
                .doOnSuccess { initResponse: InitResponse ->
                    strongAuthenticationCache.initResponse = initResponse
                }
    }

    /**
     * Only success or failure is returned; the uuid parameter goes out under the key "uid".
     */
    override fun postValidationOtp(operationId: String, uuid: String, code: String): Completable {
        val body = mutableMapOf("uid" to uuid, "operationid" to operationId, "code" to code)
        return checkGlobalSession()
                .andThen(callWSAndGetResponse(strongAuthenticationApiService.postValidationOtp(body)))
                .ignoreElement()
    }

    override fun getStatus(requestId: String): Single<StatusResponse> {
        return checkGlobalSession()
                .andThen(callWSAndGetParsedResponse(dsp2ApiService.getStatus(requestId)))
    }

    override fun postFinalisation(
        operationId: String,
        status: String,
        uid: String
    ): Single<FinalisationResponse> {
        // uid is passed to the service apart from the body, which holds only operationid and
        // status.
        val body = mutableMapOf("operationid" to operationId, "status" to status)
        return checkGlobalSession()
                .andThen(callWSAndGetParsedResponse(strongAuthenticationApiService.postFinalisation(uid, body)))
    }

    override fun getPreConnexionNotifications(id: String): Single<List<AFPreConnexion>> {
        // Unlike the other calls, this one is not chained behind checkGlobalSession.
        return callWSAndGetParsedResponse(dsp2ApiService.getNotifications(id))
    }

    override fun postAnnulation(id: String, reason: String): Completable {
        val body = mutableMapOf("uid" to id, "reason" to reason)
        return checkGlobalSession()
                .andThen(callWSAndGetResponse(strongAuthenticationApiService.postAnnulation(body)))
                .ignoreElement()
    }
}
