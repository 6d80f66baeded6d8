/*
 * Mocks the aggregation enrolment service: the enrolment status comes from a fixture routed
 * through the MockRetrofit delegate, while activation and deactivation return an immediate empty
 * success.
 */
package fr.caldetro.android.customerarea.core.network.api.mock;

import android.content.Context;

import fr.caldetro.android.customerarea.core.network.api.AggregationEnrolmentApiService;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregEnrolmentResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;
import retrofit2.mock.Calls;
import retrofit2.mock.MockRetrofit;

/**
 * Mock des API d'enrolement d'aggregation
 */
public class AggregationEnrolmentApiMock extends AbstractMockApi<AggregationEnrolmentApiService> implements AggregationEnrolmentApiService
{
    public AggregationEnrolmentApiMock(Context context, MockRetrofit retrofit)
    {
        super(context, retrofit, AggregationEnrolmentApiService.class);
    }

    @Override
    public Single<Result<Void>> postActivateEnrolment(Map<String, String> params)
    {
        // Built with Single.just, so it bypasses the delegate: no simulated delay or failure, and
        // the 200 from Response.success(null) arrives as soon as it is subscribed.
        return Single.just(Result.response(Response.success(null)));
    }

    @Override
    public Single<Result<Void>> postDeactivateEnrolment(Map<String, String> params)
    {
        return Single.just(Result.response(Response.success(null)));
    }

    @Override
    public Single<Result<AggregEnrolmentResponse>> postEnrolmentStatus(Map<String, String> params)
    {
        // Fixed fixture, so the status does not follow earlier activate or deactivate calls.
        final String filename = "bouchons/aggregation/enrolment_status_O.json";
        AggregEnrolmentResponse enrolment = responseFromFile(filename, AggregEnrolmentResponse.class);
        return getDelegate().returning(Calls.response(enrolment)).postEnrolmentStatus(params);
    }
}
