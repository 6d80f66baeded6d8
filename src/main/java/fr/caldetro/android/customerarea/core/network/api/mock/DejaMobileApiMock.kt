/*
 * Answers the mobile-payment eligibility check with a CheckDeviceEligibilityResponse parsed from
 * an asset JSON file. The reply passes through the BehaviorDelegate, so the returned Single
 * follows the mock network's delay and failure behaviour.
 */
package fr.caldetro.android.customerarea.core.network.api.mock

import android.content.Context

import fr.caldetro.android.customerarea.core.network.api.DejaMobileApiService
import fr.caldetro.android.customerarea.core.network.models.mobilepayment.CheckDeviceEligibilityEntity
import fr.caldetro.android.customerarea.core.network.models.mobilepayment.CheckDeviceEligibilityResponse

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.mock.Calls
import retrofit2.mock.MockRetrofit

/**
 * The body argument only goes to the delegate proxy, so the reply never depends on it; the !!
 * throws if the file yields null.
 */
class DejaMobileApiMock(context: Context, mockRetrofit: MockRetrofit) : AbstractMockApi<DejaMobileApiService>(context, mockRetrofit, DejaMobileApiService::class.java), DejaMobileApiService {

    /***
     * mock method
     * retour les bouchons
     * **/
    override fun checkDeviceEligibility(body: CheckDeviceEligibilityEntity?): Single<Result<CheckDeviceEligibilityResponse>> =
        delegate.returning(Calls.response(
            responseFromFile(
                "bouchons/mobilepayment/checkDeviceEligibility.json",
                CheckDeviceEligibilityResponse::class.java
            )!!
        )).checkDeviceEligibility(body)

}
