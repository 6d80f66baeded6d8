/*
 * Fakes the strong-authentication service. Eligibility, init and finalisation parse JSON files
 * under bouchons/dsp2 and go through the delegate. OTP validation and cancellation return an
 * immediate successful response with a null body and bypass the delegate, so they never see its
 * simulated delay or failure. The init and finalisation files are the same ones EnrolmentApiMock
 * reads, so both flows receive identical answers for those steps.
 */
package fr.caldetro.android.customerarea.core.network.api.mock

import android.content.Context
import fr.caldetro.android.customerarea.core.network.api.StrongAuthenticationApiService
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.FinalisationResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.EligibleResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.adapter.rxjava2.Result
import retrofit2.mock.Calls
import retrofit2.mock.MockRetrofit

class StrongAuthApiMock(context: Context, mockRetrofit: MockRetrofit) : AbstractMockApi<StrongAuthenticationApiService>(context, mockRetrofit, StrongAuthenticationApiService::class.java), StrongAuthenticationApiService {
    override fun postEligible(body: Map<String, String>?): Single<Result<EligibleResponse>> {
        // The body may be null and is forwarded as is. The eligibility answer is the same whatever
        // it holds.
        return delegate.returning(Calls.response(responseFromFile("bouchons/dsp2/postEligible.json", EligibleResponse::class.java)!!))
            .postEligible(body)
    }

    override fun postInit(body: Map<String, String>): Single<Result<InitResponse>> {
        return delegate.returning(Calls.response(responseFromFile("bouchons/dsp2/postInit.json", InitResponse::class.java)!!))
            .postInit(body)
    }

    override fun postValidationOtp(body: Map<String, String>): Single<Result<Void>> {
        // Any OTP passes: the answer does not read the body.
        return Single.just(Result.response(Response.success(null as Void?)))
    }

    override fun postFinalisation(uid: String?, body: Map<String, String>): Single<Result<FinalisationResponse>> {
        // The uid and body are forwarded to the proxy, but neither changes which file is read.
        return delegate.returning(Calls.response(responseFromFile("bouchons/dsp2/postFinalisation.json", FinalisationResponse::class.java)!!))
            .postFinalisation(uid, body)
    }

    override fun postAnnulation(body: Map<String, String>): Single<Result<Void>> {
        return Single.just(Result.response(Response.success(null as Void?)))
    }
}
