/*
 * Implements the enrolment calls on top of the enrolment API service. Each method builds a small
 * string map body, gets the service call, and chains it behind checkGlobalSession with andThen, so
 * the request is only subscribed after that Completable completes. Calls with parsed results
 * return the Single from callWSAndGetParsedResponse, while the de-enrolment and abandon calls keep
 * only success or failure through ignoreElement. The class is open so a subclass can wrap these
 * calls.
 */
package fr.caldetro.android.customerarea.core.network.requests.dsp2

import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.CompareMPinResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.EligibiliteResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.FinalisationResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.UserAFInformationResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.ValidationOtpResponse
import fr.caldetro.android.customerarea.core.network.providers.ApiServiceProvider
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestWS
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

import io.reactivex.Completable
import io.reactivex.Single

open class EnrolmentRequestWS(apiProviders: ApiServiceProvider,
                              wsSessionManager: WSSessionManager,
                              cachesProvider: CachesProvider): BaseRequestWS(apiProviders.apiService, wsSessionManager, cachesProvider), EnrolmentRequest {
    /**
     * Enrolment endpoints come from this service, while the base class gets the general
     * apiService.
     */
    private val enrolmentApiService = apiProviders.enrolmentApiService

    override fun postDesenrolement(reason: String?): Completable {
        // Without a reason the call is sent with no body at all
        val body = if (!reason.isNullOrEmpty()) mutableMapOf("reason" to reason) else null
        val call = if (body != null) enrolmentApiService.postDesenrolement(body) else enrolmentApiService.postDesenrolementWithoutBody()
        // retry(1) resubscribes the whole chain once on error, so the session check and the
        // request may each run twice before the error reaches the caller; ignoreElement drops the
        // response.
        return checkGlobalSession().andThen(callWSAndGetResponse(call)).ignoreElement().retry(1)
    }

    override fun getUserAfInformation(): Single<UserAFInformationResponse> {
        val call = enrolmentApiService.getUserAfInformation()
        return checkGlobalSession().andThen(callWSAndGetParsedResponse(call))
    }

    /**
     * This is a getter, not a stored value: each read builds a new Single around a new service
     * call.
     */
    override val eligibilite: Single<EligibiliteResponse>
        get() = checkGlobalSession().andThen(callWSAndGetParsedResponse(enrolmentApiService.getEligibilite()))

    override fun postInit(index: Int): Single<InitResponse> {
        // The index is sent as text, so index 2 goes out as "2".
        val body = mutableMapOf("index" to index.toString())
        return checkGlobalSession().andThen(callWSAndGetParsedResponse(enrolmentApiService.postInit(body)))
    }

    override fun postValidationOtp(uuid: String, code: String): Single<ValidationOtpResponse> {
        // The server key is "uid", not "uuid".
        val body = mutableMapOf("uid" to uuid, "code" to code)
        return checkGlobalSession().andThen(callWSAndGetParsedResponse(enrolmentApiService.postValidationOtp(body)))
    }

    override fun postCompareMpin(pin: String): Single<CompareMPinResponse> {
        val body = mutableMapOf("mpin" to pin)
        return checkGlobalSession().andThen(callWSAndGetParsedResponse(enrolmentApiService.postCompareMpin(body)))
    }

    override fun postFinalisation(): Single<FinalisationResponse> {
        return checkGlobalSession().andThen(callWSAndGetParsedResponse(enrolmentApiService.postFinalisation()))
    }

    override fun postAbandon(reason: String): Completable {
        val body = mutableMapOf("reason" to reason)
        return checkGlobalSession().andThen(callWSAndGetResponse(enrolmentApiService.postAbandon(body))).ignoreElement()
    }
}
