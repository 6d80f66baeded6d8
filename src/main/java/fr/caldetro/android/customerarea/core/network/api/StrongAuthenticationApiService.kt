/*
 * Declares the Retrofit POST endpoints of a strong-authentication service: init, eligibility, OTP
 * validation, cancellation and finalisation. Each takes a string map as the JSON body and returns
 * an RxJava Single of a Result. OTP validation and cancellation are typed Void, so the caller gets
 * only the status and headers, with no parsed body.
 */
package fr.caldetro.android.customerarea.core.network.api

import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.FinalisationResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.EligibleResponse

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface StrongAuthenticationApiService {

    @POST("/outil/UWAF/AuthentForte/init")
    @Headers(Constants.HEADER_ACCEPT_JSON)
    fun postInit(@Body body: Map<String, String>): Single<Result<InitResponse>>

    /**
     * Of these endpoints, only this one accepts a null body.
     */
    @POST("/outil/UWAF/AuthentForte/eligible")
    @Headers(Constants.HEADER_ACCEPT_JSON)
    fun postEligible(@Body body: Map<String, String>?): Single<Result<EligibleResponse>>

    @POST("/outil/UWAF/AuthentForte/validationOtp")
    @Headers(Constants.HEADER_ACCEPT_JSON)
    fun postValidationOtp(@Body body: Map<String, String>): Single<Result<Void>>

    @POST("/outil/UWAF/AuthentForte/annulation")
    @Headers(Constants.HEADER_ACCEPT_JSON)
    fun postAnnulation(@Body body: Map<String, String>): Single<Result<Void>>

    /**
     * The uid is inserted into the URL between the service prefix and the finalisation segment.
     */
    @POST("/outil/UWAF/AuthentForte/{uid}/finalisation")
    @Headers(Constants.HEADER_ACCEPT_JSON)
    fun postFinalisation(@Path("uid") uid: String?, @Body body: Map<String, String>): Single<Result<FinalisationResponse>>

}
