/*
 * Fakes the mobile-payment service. One call returns a list of secured phone numbers read from a
 * JSON file, and the OTP-sending call returns a bodyless success. Both go through the delegate, so
 * both get its simulated network behaviour. The headers, params and fields are handed to the
 * proxy, but the answers are chosen before the call.
 */
package fr.caldetro.android.customerarea.core.network.api.mock

import android.content.Context
import fr.caldetro.android.customerarea.core.network.api.MobilePaymentApiService
import fr.caldetro.android.customerarea.core.network.models.mobilepayment.SecuredPhoneNumber
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.mock.Calls
import retrofit2.mock.MockRetrofit

class MobilePaymentApiMock(context: Context, mockRetrofit: MockRetrofit) :
        AbstractMockApi<MobilePaymentApiService>(context, mockRetrofit, MobilePaymentApiService::class.java), MobilePaymentApiService {

    override fun getSecuredPhoneNumbers(headers: Map<String, String?>?, params: Map<String, String?>?): Single<Result<List<SecuredPhoneNumber>>> {
        return delegate.returning(Calls.response(responseListFromFile("bouchons/mobilepayment/getSecuredPhoneNumbers.json", SecuredPhoneNumber::class.java)))
            .getSecuredPhoneNumbers(headers, params)
    }

    override fun sendOtpCode(fields: Map<String, String?>?): Single<Result<Void>> {
        // Unlike the bodyless answers built inline in EnrolmentApiMock and StrongAuthApiMock, this
        // one passes through the delegate.
        return delegate.returning(Calls.response(successResponse<Void>(204)))
            .sendOtpCode(fields)
    }
}
