/*
 * Reads a stored Apollo response from assets and returns its data in a Single. Read errors, parse
 * errors and responses without data become an error Single instead of being thrown.
 */
package fr.caldetro.android.customerarea.core.network.requests.connectionhistory

import android.content.Context

import com.apollographql.apollo.api.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.common.utils.AssetUtil
import fr.caldetro.android.customerarea.core.network.requests.authentication.ConnectionsHistoryQuery

import io.reactivex.Single

/**
 * Mock of [ConnectionHistoryRequest] answering with the Apollo response stored under
 * bouchons/connectionhistory.
 */
class ConnectionHistoryRequestMock(private val context: Context) : ConnectionHistoryRequest {

    override fun getConnectionsHistory(): Single<ConnectionsHistoryQuery.Data> {
        // The work runs when the method is called, not on subscription: the asset is read and
        // parsed on the calling thread, again on every call.
        return try {
            val response = Gson().fromJson<Response<ConnectionsHistoryQuery.Data>>(
                AssetUtil.openAssetFile(context, "bouchons/connectionhistory/getConnectionsHistory.json"),
                object : TypeToken<Response<ConnectionsHistoryQuery.Data>>() {}.type
            )
            // A response whose data is null, such as one carrying only errors, throws
            // ApolloResponseException inside the try. It then reaches the catch like any read or
            // parse failure.
            Single.just(response.data ?: throw ApolloResponseException(response))
        } catch (error: Exception) {
            Single.error(error)
        }
    }
}
