/*
 * Declares two Retrofit GET endpoints that take an id as a path segment. One fetches the
 * notifications for a correlation id and the other fetches the status of a request.
 */
package fr.caldetro.android.customerarea.core.network.api

import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.StatusResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.AFPreConnexion

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface Dsp2ApiService {

    /**
     * The reply is a JSON array, which is parsed into a list of AFPreConnexion.
     */
    @GET("/wsafafc/api/v1/authentications/notifications/{correlationId}")
    @Headers(Constants.HEADER_ACCEPT_JSON)
    fun getNotifications(
        @Path("correlationId")
        correlationId: String?
    ): Single<Result<List<AFPreConnexion>>>

    @GET("/wsafafc/api/v1/authentications/{requestId}/status")
    @Headers(Constants.HEADER_ACCEPT_JSON)
    fun getStatus(
        @Path("requestId")
        requestId: String?
    ): Single<Result<StatusResponse>>
}
