package fr.caldetro.android.customerarea.core.network.api;

import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.UserAFInformationResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface EnrolmentApiService {

    /**
     * Same endpoint as postDesenrolement; this one sends the POST with no body.
     */
    @POST("/outil/UWAF/Enrolement/desenrolement")
    @Headers("Accept: application/json")
    Single<Result<Void>> postDesenrolementWithoutBody();

    /**
     * Sends the map as the request body through the configured converter.
     */
    @POST("/outil/UWAF/Enrolement/desenrolement")
    @Headers("Accept: application/json")
    Single<Result<Void>> postDesenrolement(@Body Map<String, String> descSvcId);

    @GET("/outil/UWAF/Enrolement/getUserAFInformation")
    @Headers("Accept: application/json")
    Single<Result<UserAFInformationResponse>> getUserAfInformation();
}
