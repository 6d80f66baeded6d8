/*
 * Each endpoint returns a Single of a Retrofit Result, so an HTTP error or an I/O failure arrives
 * as a value for the caller to inspect, not as an error of the Single. Every path starts with a
 * slash, so Retrofit resolves it from the host root, whatever path the base URL carries.
 */
package fr.caldetro.android.customerarea.core.network.api

import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.AuthenticationCodeResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.AuthenticationIdResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.CancelApp2AppResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.FinalizationResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.PispConsentResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.PispTransferResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.RedirectResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.StatusResponse

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * App-to-app strong authentication: a third-party app sends the user here to approve an account
 * access (AISP) or a payment (PISP) with the trusted device. Form bodies are sent as given.
 */
interface Dsp2App2AppService {

    /**
     * Form posts take their fields from the map. The endpoints without a body (status, cancel,
     * cancelByUser) carry no FormUrlEncoded, because Retrofit rejects a form-encoded method that
     * has no field parameter.
     */
    @FormUrlEncoded
    @POST("/wsafafc/api/v1/app2app/keypad")
    @Headers(Constants.HEADER_ACCEPT_JSON)
    fun keypad(@FieldMap body: Map<String, String?>): Single<Result<AuthenticationIdResponse>>

    @FormUrlEncoded
    @POST("/wsafafc/api/v1/app2app/eligibility")
    @Headers(Constants.HEADER_ACCEPT_JSON)
    fun eligibility(@FieldMap body: Map<String, String?>): Single<Result<AuthenticationCodeResponse>>

    /**
     * Answers with the StatusResponse model of the enrolment package rather than an app2app model.
     */
    @GET("/wsafafc/api/v1/app2app/status")
    @Headers(Constants.HEADER_ACCEPT_JSON)
    fun status(): Single<Result<StatusResponse>>

    @FormUrlEncoded
    @POST("/wsafafc/api/v1/app2app/finalization")
    @Headers(Constants.HEADER_ACCEPT_JSON)
    fun finalization(@FieldMap body: Map<String, String?>): Single<Result<FinalizationResponse>>

    /**
     * Sends the follow-redirect header constant besides the JSON one, as authorizeRetail does, so
     * both calls that answer a RedirectResponse go out with the same headers.
     */
    @FormUrlEncoded
    @POST("/wsafafc/api/v1/app2app/redirect")
    @Headers(Constants.HEADER_ACCEPT_JSON, Constants.HEADER_FOLLOW_REDIRECT_FALSE)
    fun redirect(@FieldMap body: Map<String, String?>): Single<Result<RedirectResponse>>

    /**
     * Both cancel endpoints answer a CancelApp2AppResponse; cancelByUser differs only by its path.
     */
    @POST("/wsafafc/api/v1/app2app/cancel")
    @Headers(Constants.HEADER_ACCEPT_JSON)
    fun cancel(): Single<Result<CancelApp2AppResponse>>

    @POST("/wsafafc/api/v1/app2app/cancel/user")
    @Headers(Constants.HEADER_ACCEPT_JSON)
    fun cancelByUser(): Single<Result<CancelApp2AppResponse>>

    /**
     * The PISP steps mirror eligibility and finalization on their own paths, and pispFinalization
     * answers the same FinalizationResponse as finalization.
     */
    @FormUrlEncoded
    @POST("/wsafafc/api/v1/app2app/pisp/eligibility")
    @Headers(Constants.HEADER_ACCEPT_JSON)
    fun pispEligibility(@FieldMap body: Map<String, String?>): Single<Result<PispTransferResponse>>

    @FormUrlEncoded
    @POST("/wsafafc/api/v1/app2app/pisp/consent")
    @Headers(Constants.HEADER_ACCEPT_JSON)
    fun pispConsent(@FieldMap body: Map<String, String?>): Single<Result<PispConsentResponse>>

    @FormUrlEncoded
    @POST("/wsafafc/api/v1/app2app/pisp/finalization")
    @Headers(Constants.HEADER_ACCEPT_JSON)
    fun pispFinalization(@FieldMap body: Map<String, String?>): Single<Result<FinalizationResponse>>

    @GET
    @Headers(Constants.HEADER_ACCEPT_JSON, Constants.HEADER_FOLLOW_REDIRECT_FALSE)
    fun authorizeRetail(@Url fullUrl: String): Single<Result<RedirectResponse>>
}
