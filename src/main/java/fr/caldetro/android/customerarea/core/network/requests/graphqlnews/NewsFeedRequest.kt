/*
 * Declares the news feed operations: counting unreviewed messages, fetching a page of messages of
 * a given size, and deleting messages by key. Each returns a Single of the matching GraphQL
 * operation's Data.
 */
package fr.caldetro.android.customerarea.core.network.requests.graphqlnews

import fr.caldetro.android.customerarea.core.network.requests.newsfeed.MessagesQuery
import fr.caldetro.android.customerarea.core.network.requests.newsfeed.NumberOfUnreviewedMessagesQuery
import fr.caldetro.android.customerarea.core.network.requests.newsfeed.RemoveMessagesMutation
import fr.caldetro.android.customerarea.core.network.requests.type.MessageKey

import io.reactivex.Single

interface NewsFeedRequest {
    fun getNumberOfUnreviewedMessages(): Single<NumberOfUnreviewedMessagesQuery.Data>

    fun getMessages(count: Int, page: Int): Single<MessagesQuery.Data>

    fun deleteMessages(messages: List<MessageKey>): Single<RemoveMessagesMutation.Data>
}
