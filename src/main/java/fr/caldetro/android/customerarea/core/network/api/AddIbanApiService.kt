/*
 * Declares two Retrofit POST endpoints, init and execute, that send a string map as the JSON body
 * and return an RxJava Single of a Result wrapping the parsed reply.
 */
package fr.caldetro.android.customerarea.core.network.api

import fr.caldetro.android.customerarea.core.network.models.transfers.iban.NewIban
import fr.caldetro.android.customerarea.core.network.models.transfers.iban.NewIbanExecuteCreation

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface AddIbanApiService {

    @POST("outil/UWBE/AjoutIbanService/init")
    @Headers(Constants.HEADER_ACCEPT_JSON)
    fun postInit(@Body body: Map<String?, String?>?): Single<Result<NewIban>>

    /**
     * Unlike postInit, this body map has non-null keys and values.
     */
    @POST("outil/UWBE/AjoutIbanService/execute")
    @Headers(Constants.HEADER_ACCEPT_JSON)
    fun postExecute(@Body body: Map<String, String>?): Single<Result<NewIbanExecuteCreation>>
}
