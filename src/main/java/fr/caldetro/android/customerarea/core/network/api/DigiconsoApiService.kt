/*
 * Declares two Retrofit endpoints that return an RxJava Single of a Result. One POSTs a string map
 * as the body to get a token, and the other GETs account credits with no parameters.
 */
package fr.caldetro.android.customerarea.core.network.api

import fr.caldetro.android.customerarea.core.network.models.digiconso.DigiconsoAccountCreditsResponse
import fr.caldetro.android.customerarea.core.network.models.digiconso.DigiconsoTokenResponse

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface DigiconsoApiService {

    /**
     * The path starts with a slash, so Retrofit resolves it against the host root of the base URL
     * and drops any path in that URL.
     */
    @POST("/outil/UWCR/DigiConsoCredit/token")
    @Headers(Constants.HEADER_ACCEPT_JSON)
    fun postToken(@Body params: Map<String, String>): Single<Result<DigiconsoTokenResponse>>

    @GET("/outil/UWCR/DigiConsoCredit/compteCredits")
    @Headers(Constants.HEADER_ACCEPT_JSON)
    fun getAccountCredits(): Single<Result<DigiconsoAccountCreditsResponse>>
}
