/*
 * Declares the enrolment calls: getEligibilite, postInit, postValidationOtp, postCompareMpin, then
 * postFinalisation or postAbandon, plus desenrolement and getUserAfInformation. None takes a
 * header map, so the only data sent per call is the body. Every call returns a Single of Result.
 */
package fr.caldetro.android.customerarea.core.network.api;

import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.CompareMPinResponse;
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.EligibiliteResponse;
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.FinalisationResponse;
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse;
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.UserAFInformationResponse;
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.ValidationOtpResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface EnrolmentApiService {

    /**
     * Posts to the same path as postDesenrolement but without a body, so Retrofit sends an empty
     * request body.
     */
    @POST("/outil/UWAF/Enrolement/desenrolement")
    @Headers("Accept: application/json")
    Single<Result<Void>> postDesenrolementWithoutBody();

    /**
     * The configured converter serializes the map as the request body, so its keys become the
     * body's field names.
     */
    @POST("/outil/UWAF/Enrolement/desenrolement")
    @Headers("Accept: application/json")
    Single<Result<Void>> postDesenrolement(@Body Map<String, String> descSvcId);

    @GET("/outil/UWAF/Enrolement/getUserAFInformation")
    @Headers("Accept: application/json")
    Single<Result<UserAFInformationResponse>> getUserAfInformation();

    // The enrolment steps below are called by the older enrolment presenters; their paths and body keys
    // are not named anywhere in the code: they follow the neighbouring endpoints and are assumed.
    @GET("/outil/UWAF/Enrolement/eligibilite")
    @Headers("Accept: application/json")
    Single<Result<EligibiliteResponse>> getEligibilite();

    /**
     * postInit, postValidationOtp, postCompareMpin and postAbandon each take a free-form string
     * map as their body. The keys are not checked at compile time.
     */
    @POST("/outil/UWAF/Enrolement/init")
    @Headers("Accept: application/json")
    Single<Result<InitResponse>> postInit(@Body Map<String, String> body);

    @POST("/outil/UWAF/Enrolement/validationOtp")
    @Headers("Accept: application/json")
    Single<Result<ValidationOtpResponse>> postValidationOtp(@Body Map<String, String> body);

    @POST("/outil/UWAF/Enrolement/compareMpin")
    @Headers("Accept: application/json")
    Single<Result<CompareMPinResponse>> postCompareMpin(@Body Map<String, String> body);

    /**
     * The enrolment in progress is the session's own, so the POST carries no body.
     */
    @POST("/outil/UWAF/Enrolement/finalisation")
    @Headers("Accept: application/json")
    Single<Result<FinalisationResponse>> postFinalisation();

    /**
     * Discards any response body, so only the status inside the Result reports the outcome.
     */
    @POST("/outil/UWAF/Enrolement/abandon")
    @Headers("Accept: application/json")
    Single<Result<Void>> postAbandon(@Body Map<String, String> body);
}
