/*
 * Declares one POST that sends a device eligibility entity as the body and returns the eligibility
 * response inside a Result. The path starts with a slash, so it resolves from the host root.
 */
package fr.caldetro.android.customerarea.core.network.api;

import fr.caldetro.android.customerarea.core.network.models.mobilepayment.CheckDeviceEligibilityEntity;
import fr.caldetro.android.customerarea.core.network.models.mobilepayment.CheckDeviceEligibilityResponse;

import io.reactivex.Single;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface DejaMobileApiService {

    @POST("/rtt-cbp-aes-lcl/api-lclmescomptes/v1/check-device")
    @Headers("Accept: application/json")
    Single<Result<CheckDeviceEligibilityResponse>> checkDeviceEligibility(@Body CheckDeviceEligibilityEntity entity);
}
