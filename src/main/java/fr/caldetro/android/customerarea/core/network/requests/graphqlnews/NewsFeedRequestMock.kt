/*
 * Serves news-feed GraphQL results from bundled JSON assets instead of the network, behind the
 * NewsFeedRequest interface. Each method reads one fixed asset under bouchons/graphqlnewsfeed, has
 * Gson parse it into an Apollo Response wrapping that operation's Data type, and returns the Data
 * in a Single. A Response without data becomes an ApolloResponseException, and that or any read or
 * parse exception is handed back as Single.error rather than thrown. All the work runs when the
 * method is called, not when the Single is subscribed.
 */
package fr.caldetro.android.customerarea.core.network.requests.graphqlnews

import android.content.Context

import com.apollographql.apollo.api.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.common.utils.AssetUtil
import fr.caldetro.android.customerarea.core.network.requests.newsfeed.MessagesQuery
import fr.caldetro.android.customerarea.core.network.requests.newsfeed.NumberOfUnreviewedMessagesQuery
import fr.caldetro.android.customerarea.core.network.requests.newsfeed.RemoveMessagesMutation
import fr.caldetro.android.customerarea.core.network.requests.type.MessageKey

import io.reactivex.Single

/**
 * The Context is kept only to reach the app's assets; no other state carries over between calls.
 */
class NewsFeedRequestMock(val context: Context) : NewsFeedRequest {
    override fun getNumberOfUnreviewedMessages(): Single<NumberOfUnreviewedMessagesQuery.Data> {
        return try {
            val dataString = AssetUtil.openAssetFile(
                this.context,
                "bouchons/graphqlnewsfeed/getNumberOfUnreviewedMessages.json"
            )
            // The anonymous TypeToken subclass keeps the generic Response<Data> type at runtime,
            // which Gson needs to build the nested Data object instead of a plain map.
            val response = Gson().fromJson<Response<NumberOfUnreviewedMessagesQuery.Data>>(
                dataString,
                object : TypeToken<Response<NumberOfUnreviewedMessagesQuery.Data?>?>() {}.type
            )
            val data = response.data
            // A null or missing data field in the JSON lands here; the whole Response goes into
            // the exception so its content stays available to whoever handles the error.
            if (data == null) {
                throw ApolloResponseException(response)
            }
            Single.just(data)
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    override fun deleteMessages(messages: List<MessageKey>): Single<RemoveMessagesMutation.Data> {
        return try {
            val dataString = AssetUtil.openAssetFile(
                this.context,
                "bouchons/graphqlnewsfeed/deleteMessages.json"
            )
            val response =
                Gson().fromJson<Response<RemoveMessagesMutation.Data>>(dataString,
                    object : TypeToken<Response<RemoveMessagesMutation.Data?>?>() {}.type
                )
            val data = response.data
            if (data == null) {
                throw ApolloResponseException(response)
            }
            Single.just(data)
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    override fun getMessages(count: Int, page: Int): Single<MessagesQuery.Data> {
        return try {
            val dataString =
                AssetUtil.openAssetFile(this.context, "bouchons/graphqlnewsfeed/getMessages.json")
            val response =
                Gson().fromJson<Response<MessagesQuery.Data>>(
                    dataString,
                    object : TypeToken<Response<MessagesQuery.Data?>?>() {}.type
                )
            val data = response.data
            if (data == null) {
                throw ApolloResponseException(response)
            }
            Single.just(data)
        } catch (e: Exception) {
            Single.error(e)
        }
    }
}
