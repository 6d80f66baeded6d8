/*
 * Groups alerting messages with an optional error and count, which default to an empty list, null
 * and zero.
 */
package fr.caldetro.android.customerarea.core.network.models.newsfeed

data class NewsAlertingWrapper(
    val messages: List<NewsFeedItem> = emptyList(),
    val error: Throwable? = null,
    val priorMessagesCount: Int = 0
)
