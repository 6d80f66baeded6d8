/*
 * Declares three form-encoded POST endpoints under one enrolment base path. One reads the
 * enrolment status into AggregEnrolmentResponse; the other two activate or deactivate it and
 * discard the response body.
 */
package fr.caldetro.android.customerarea.core.network.api;

import fr.caldetro.android.customerarea.core.network.models.banks.AggregEnrolmentResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AggregationEnrolmentApiService {

    /**
     * The leading slash makes it resolve from the host root. The activate and deactivate paths
     * each add one segment to it.
     */
    String URL_AGGREGATION_ENROLMENT = "/outil/WSAGREG0/api/v1/agregation/enrolement";
    String URL_AGGREGATION_ENROLMENT_ACTIVATE = URL_AGGREGATION_ENROLMENT + "/activer";
    String URL_AGGREGATION_ENROLMENT_DEACTIVATE = URL_AGGREGATION_ENROLMENT + "/desactiver";

    /**
     * Map entries are sent as the form body. There is no header map, so only the static Accept
     * header is added.
     */
    @FormUrlEncoded
    @POST(URL_AGGREGATION_ENROLMENT)
    @Headers("Accept: application/json")
    Single<Result<AggregEnrolmentResponse>> postEnrolmentStatus(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST(URL_AGGREGATION_ENROLMENT_ACTIVATE)
    @Headers("Accept: application/json")
    Single<Result<Void>> postActivateEnrolment(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST(URL_AGGREGATION_ENROLMENT_DEACTIVATE)
    @Headers("Accept: application/json")
    Single<Result<Void>> postDeactivateEnrolment(@FieldMap Map<String, String> fields);
}
