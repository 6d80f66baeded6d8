/*
 * Fakes the enrolment service. Calls that return data parse a bundled JSON file and pass it
 * through the delegate. De-enrolment and abandon answer at once with an empty success and skip the
 * delegate. The request maps are forwarded to the proxy, but each answer is fixed before the call,
 * so it never depends on them.
 */
package fr.caldetro.android.customerarea.core.network.api.mock

import android.content.Context
import fr.caldetro.android.customerarea.core.network.api.EnrolmentApiService
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.CompareMPinResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.EligibiliteResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.FinalisationResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.UserAFInformationResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.ValidationOtpResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.adapter.rxjava2.Result
import retrofit2.mock.Calls
import retrofit2.mock.MockRetrofit

class EnrolmentApiMock(context: Context, mockRetrofit: MockRetrofit) :
    AbstractMockApi<EnrolmentApiService>(context, mockRetrofit, EnrolmentApiService::class.java), EnrolmentApiService {

    override fun postDesenrolement(fields: Map<String, String>?): Single<Result<Void>> {
        // The cast types null as Void? so Response.success infers Void. The result is a successful
        // response with no body, and it is emitted without the delegate's simulated delay or
        // failure.
        return Single.just(Result.response(Response.success(null as Void?)))
    }

    override fun postDesenrolementWithoutBody(): Single<Result<Void>> {
        return Single.just(Result.response(Response.success(null as Void?)))
    }

    override fun getUserAfInformation(): Single<Result<UserAFInformationResponse>> {
        // This reads bouchons/dsp2/postCompareMPin.json from the dsp2 folder and parses it as
        // UserAFInformationResponse. It is a different path from the enrolment-folder file that
        // postCompareMpin reads.
        return delegate.returning(Calls.response(responseFromFile("bouchons/dsp2/postCompareMPin.json", UserAFInformationResponse::class.java)!!))
            .getUserAfInformation()
    }

    override fun getEligibilite(): Single<Result<EligibiliteResponse>> {
        return delegate.returning(Calls.response(responseFromFile("bouchons/dsp2/enrolment/getEligibilite.json", EligibiliteResponse::class.java)!!))
            .getEligibilite()
    }

    override fun postInit(body: Map<String, String>): Single<Result<InitResponse>> {
        // This is the same postInit.json that StrongAuthApiMock.postInit reads, so both flows
        // receive one init answer.
        return delegate.returning(Calls.response(responseFromFile("bouchons/dsp2/postInit.json", InitResponse::class.java)!!))
            .postInit(body)
    }

    override fun postValidationOtp(body: Map<String, String>): Single<Result<ValidationOtpResponse>> {
        // The file is chosen before the call, so any OTP in the body gets the same validation
        // answer.
        return delegate.returning(Calls.response(responseFromFile("bouchons/dsp2/enrolment/postValidationOtp.json", ValidationOtpResponse::class.java)!!))
            .postValidationOtp(body)
    }

    override fun postCompareMpin(body: Map<String, String>): Single<Result<CompareMPinResponse>> {
        return delegate.returning(Calls.response(responseFromFile("bouchons/dsp2/enrolment/postCompareMpin.json", CompareMPinResponse::class.java)!!))
            .postCompareMpin(body)
    }

    override fun postFinalisation(): Single<Result<FinalisationResponse>> {
        // This shares postFinalisation.json with StrongAuthApiMock.postFinalisation.
        return delegate.returning(Calls.response(responseFromFile("bouchons/dsp2/postFinalisation.json", FinalisationResponse::class.java)!!))
            .postFinalisation()
    }

    override fun postAbandon(body: Map<String, String>): Single<Result<Void>> {
        // The abandon, like the de-enrolment, succeeds at once with no body.
        return Single.just(Result.response(Response.success(null as Void?)))
    }
}
