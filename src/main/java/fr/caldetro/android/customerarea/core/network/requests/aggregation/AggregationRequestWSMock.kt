/*
 * Implements AggregationRequest by parsing JSON assets with Gson and wrapping each result in an
 * already-built Single or Completable. Assets are read when a method is called rather than on
 * subscription, and any read or parse failure is caught and returned as an error stream. A shared
 * enrolled flag, set by a successful setAccountEnrollmentStatus, picks which enrolment-status
 * asset later reads load.
 */
package fr.caldetro.android.customerarea.core.network.requests.aggregation

import android.content.Context

import com.apollographql.apollo.api.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.common.utils.AssetUtil
import fr.caldetro.android.customerarea.core.network.api.mock.AggregationApiMock
import fr.caldetro.android.customerarea.core.network.requests.type.DefaultReturnStatus

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Answers from bundled asset files; contractId is ignored and nothing is cached, but the enrolment
 * the app sets (and the connection it adds, AggregationApiMock) choose the answers for the process.
 */
class AggregationRequestWSMock(private val context: Context) : AggregationRequest {

    /**
     * JvmField makes enrolled a plain static field, so every instance of the mock shares one
     * value.
     */
    companion object {
        @JvmField
        var enrolled = false
    }

    override fun setAccountEnrollmentStatus(contractId: String, activate: Boolean): Completable {
        return try {
            Single.just(
                Gson().fromJson(
                    AssetUtil.openAssetFile(
                        context, "bouchons/aggregation/set_account_enrollment_status_200.json"
                    ), SetAccountEnrollmentStatusMutation.Data::class.java
                )
            )
                .flatMapCompletable {
                    // The asset is parsed straight into Data, not a Response; activate is recorded
                    // only when its status is SUCCESS, so a failing asset leaves enrolled
                    // unchanged.
                    if (it.setAccountEnrollmentStatus?.status == DefaultReturnStatus.SUCCESS) {
                        enrolled = activate
                        Completable.complete()
                    } else {
                        Completable.error(Throwable())
                    }
                }
        } catch (e: Exception) {
            // Catches a missing asset or bad JSON thrown while the Single is built eagerly.
            Completable.error(e)
        }
    }

    override fun getConnections(contractId: String): Single<ClientConnectionsQuery.Data> {
        return try {
            // The TypeToken keeps the generic Response<Data> type that erasure would lose, so Gson
            // can fill data.
            val response = Gson().fromJson<Response<ClientConnectionsQuery.Data>>(
                AssetUtil.openAssetFile(
                    context,
                    if (AggregationApiMock.connectionAdded) "bouchons/aggregation/get_connections_200_added.json"
                    else "bouchons/aggregation/get_connections_200.json"
                ),
                object : TypeToken<Response<ClientConnectionsQuery.Data>>() {}.type
            )
            // A response without data throws inside the try, so it also surfaces as Single.error.
            Single.just(response.data ?: throw ApolloResponseException(response))
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    override fun getAccountEnrollmentStatus(contractId: String): Single<AccountEnrollmentStatusQuery.Data> {
        return try {
            // enrolled picks the asset: after setAccountEnrollmentStatus with activate true
            // succeeds, the enrolled variant is loaded.
            val response = Gson().fromJson<Response<AccountEnrollmentStatusQuery.Data>>(
                AssetUtil.openAssetFile(
                    context,
                    if (enrolled) "bouchons/aggregation/get_account_enrollment_status_200_enrolled.json"
                    else "bouchons/aggregation/get_account_enrollment_status_200.json"
                ),
                object : TypeToken<Response<AccountEnrollmentStatusQuery.Data>>() {}.type
            )
            Single.just(response.data ?: throw ApolloResponseException(response))
        } catch (e: Exception) {
            Single.error(e)
        }
    }
}
