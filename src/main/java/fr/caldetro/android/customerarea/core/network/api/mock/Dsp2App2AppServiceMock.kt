/*
 * Serves canned app-to-app DSP2 answers, most of them JSON files under bouchons/dsp2/app2app,
 * routed through the delegate so they get the simulated network behaviour. The status call reuses
 * the getStatus.json that Dsp2ApiServiceMock also reads. Some methods simply return another
 * method's answer instead of loading their own file. Retail authorization is the exception: it
 * builds its answer in code from the URL and returns it directly, without the delegate.
 */
package fr.caldetro.android.customerarea.core.network.api.mock

import android.content.Context
import fr.caldetro.android.customerarea.core.network.api.Dsp2App2AppService
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.AuthenticationCodeResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.AuthenticationIdResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.CancelApp2AppResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.FinalizationResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.PispConsentResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.PispTransferResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.RedirectResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.StatusResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.adapter.rxjava2.Result
import retrofit2.mock.Calls
import retrofit2.mock.MockRetrofit

/**
 * Every request body but redirect's rsc is ignored: the proxy gets emptyMap() because the response
 * handed to returning() is chosen before the call.
 */
class Dsp2App2AppServiceMock(context: Context, mockRetrofit: MockRetrofit) :
        AbstractMockApi<Dsp2App2AppService>(context, mockRetrofit, Dsp2App2AppService::class.java), Dsp2App2AppService {
    override fun keypad(body: Map<String, String?>): Single<Result<AuthenticationIdResponse>> {
        // The !! throws NullPointerException from this method itself if the file yields null, so
        // callers see an exception instead of an error inside the Single.
        return delegate.returning(Calls.response(responseFromFile("bouchons/dsp2/app2app/keypad.json", AuthenticationIdResponse::class.java)!!))
            .keypad(emptyMap())
    }

    override fun eligibility(body: Map<String, String?>): Single<Result<AuthenticationCodeResponse>> {
        return delegate.returning(Calls.response(responseFromFile("bouchons/dsp2/app2app/eligibility.json", AuthenticationCodeResponse::class.java)!!))
            .eligibility(emptyMap())
    }

    override fun status(): Single<Result<StatusResponse>> {
        return delegate.returning(Calls.response(responseFromFile("bouchons/dsp2/getStatus.json", StatusResponse::class.java)!!))
            .status()
    }

    override fun finalization(body: Map<String, String?>): Single<Result<FinalizationResponse>> {
        return delegate.returning(Calls.response(responseFromFile("bouchons/dsp2/app2app/finalisation.json", FinalizationResponse::class.java)!!))
            .finalization(emptyMap())
    }

    override fun redirect(body: Map<String, String?>): Single<Result<RedirectResponse>> {
        // The cancel answer's rsc gets the TPP's refusal location; any other rsc, the consent's code.
        val file = if (body["rsc"] == "CANCELLED") "redirect_cancel.json" else "redirect.json"
        // A body with no rsc key, or a null rsc, does not equal "CANCELLED" and so gets
        // redirect.json.
        return delegate.returning(Calls.response(responseFromFile("bouchons/dsp2/app2app/$file", RedirectResponse::class.java)!!))
            .redirect(emptyMap())
    }

    override fun cancel(): Single<Result<CancelApp2AppResponse>> {
        return delegate.returning(Calls.response(responseFromFile("bouchons/dsp2/app2app/cancel_aisp.json", CancelApp2AppResponse::class.java)!!))
            .cancel()
    }

    /**
     * User-initiated and ordinary cancellation share cancel_aisp.json and the same delegate
     * behaviour.
     */
    override fun cancelByUser(): Single<Result<CancelApp2AppResponse>> {
        return cancel()
    }

    override fun pispEligibility(body: Map<String, String?>): Single<Result<PispTransferResponse>> {
        return delegate.returning(Calls.response(responseFromFile("bouchons/dsp2/app2app/pisp_eligibility.json", PispTransferResponse::class.java)!!))
            .pispEligibility(emptyMap())
    }

    override fun pispConsent(body: Map<String, String?>): Single<Result<PispConsentResponse>> {
        return delegate.returning(Calls.response(responseFromFile("bouchons/dsp2/app2app/pisp_consent.json", PispConsentResponse::class.java)!!))
            .pispConsent(emptyMap())
    }

    override fun pispFinalization(body: Map<String, String?>): Single<Result<FinalizationResponse>> {
        // The PISP body is ignored, and the answer is finalisation.json parsed as
        // FinalizationResponse, the same as the non-PISP flow.
        return finalization(body)
    }

    override fun authorizeRetail(fullUrl: String): Single<Result<RedirectResponse>> {
        // The requested scope selects which retail page the redirect points to
        val type = when {
            // The aisp check runs first, so a URL containing both "scope=aisp" and "scope=pisp"
            // yields "authentication".
            fullUrl.contains("scope=aisp") -> "authentication"
            fullUrl.contains("scope=pisp") -> "consent-approval"
            else -> null
        }
        // Returns early from the function; this skips the delegate's simulated network behaviour.
        type?.let {
            // The response is built by hand and not read from a file.
            val response = RedirectResponse()
            // Only the path segment varies. For "scope=pisp" the location becomes
            // .../retail/consent-approval/init?... The query string is fixed text, so nothing from
            // fullUrl except the scope choice reaches it.
            response.location = "https://psu.bank.example/retail/$it/init?cid=CLIENT_ID&tpp_name=TPP%20PRD%2041&tpp_id=PSDFR-ACPR-PRD41&state=STATE_PROD10&redirect_uri=tpp-client.bank.example"
            return Single.just(Result.response(Response.success(response)))
        }
        // A URL with neither scope fails inside the Single, which subscribers receive as onError,
        // not as a thrown exception.
        return Single.error(IllegalArgumentException("unknown app2app scope"))
    }
}
