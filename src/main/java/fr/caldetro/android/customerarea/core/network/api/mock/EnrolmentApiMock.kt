package fr.caldetro.android.customerarea.core.network.api.mock

import android.content.Context
import fr.caldetro.android.customerarea.core.network.api.EnrolmentApiService
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.UserAFInformationResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.adapter.rxjava2.Result
import retrofit2.mock.Calls
import retrofit2.mock.MockRetrofit

class EnrolmentApiMock(context: Context, mockRetrofit: MockRetrofit) :
    AbstractMockApi<EnrolmentApiService>(context, mockRetrofit, EnrolmentApiService::class.java), EnrolmentApiService {

    /**
     * De-enrolment succeeds at once with no body and skips the delegate, so it is never delayed or
     * failed.
     */
    override fun postDesenrolement(fields: Map<String, String>?): Single<Result<Void>> {
        // The cast to Void? picks the nullable type that Response.success needs to accept a null
        // body.
        return Single.just(Result.response(Response.success(null as Void?)))
    }

    override fun postDesenrolementWithoutBody(): Single<Result<Void>> {
        return Single.just(Result.response(Response.success(null as Void?)))
    }

    override fun getUserAfInformation(): Single<Result<UserAFInformationResponse>> {
        return delegate.returning(Calls.response(responseFromFile("bouchons/dsp2/postCompareMPin.json", UserAFInformationResponse::class.java)!!))
            .getUserAfInformation()
    }
}
