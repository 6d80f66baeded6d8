package fr.caldetro.android.customerarea.core.network.requests.graphqlnews

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input

import fr.caldetro.android.customerarea.core.apollo.mapData
import fr.caldetro.android.customerarea.core.apollo.toSingle
import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestApollo
import fr.caldetro.android.customerarea.core.network.requests.newsfeed.MessagesQuery
import fr.caldetro.android.customerarea.core.network.requests.newsfeed.NumberOfUnreviewedMessagesQuery
import fr.caldetro.android.customerarea.core.network.requests.newsfeed.RemoveMessagesMutation
import fr.caldetro.android.customerarea.core.network.requests.type.DeleteMessagesInput
import fr.caldetro.android.customerarea.core.network.requests.type.GetMessagesQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetNumberOfUnreviewedMessagesQuery
import fr.caldetro.android.customerarea.core.network.requests.type.MessageKey
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

import io.reactivex.Single

/**
 * Every call builds its request inside authenticate from the access token it receives, and
 * mapData reduces the result to the operation's Data.
 */
class NewsFeedRequestApollo(
    baseApiService: BaseApiService,
    wsSessionManager: WSSessionManager,
    cachesProvider: CachesProvider,
    val apolloClient: ApolloClient
) : BaseRequestApollo(baseApiService, wsSessionManager, cachesProvider), NewsFeedRequest {
    override fun getNumberOfUnreviewedMessages(): Single<NumberOfUnreviewedMessagesQuery.Data> {
        // Input.fromNullable keeps accessToken in the request even when token is null, sending an
        // explicit null instead of omitting it.
        return authenticate { token ->
            val query = NumberOfUnreviewedMessagesQuery(GetNumberOfUnreviewedMessagesQuery(
                    accessToken = Input.fromNullable(token),
            ))
            apolloClient.query(query).toSingle()
        }.mapData()
    }

    override fun getMessages(
        count: Int,
        page: Int
    ): Single<MessagesQuery.Data> {
        // page goes unchanged into the input with no offset arithmetic, so page 2 with count
        // 20 sends page = 2.
        return authenticate { token ->
            val query = MessagesQuery(GetMessagesQuery(
                    accessToken = Input.fromNullable(token),
                    count = count,
                    page = page
            ))
            apolloClient.query(query).toSingle()
        }.mapData()
    }

    override fun deleteMessages(messages: List<MessageKey>): Single<RemoveMessagesMutation.Data> {
        // Unlike the queries, accessToken receives the token bare rather than wrapped in Input.
        return authenticate { token ->
            val mutation = RemoveMessagesMutation(DeleteMessagesInput(
                    accessToken = token,
                    messages = messages
            ))
            // An empty messages list is still sent, because nothing here short-circuits it.
            apolloClient.mutate(mutation).toSingle()
        }.mapData()
    }
}
