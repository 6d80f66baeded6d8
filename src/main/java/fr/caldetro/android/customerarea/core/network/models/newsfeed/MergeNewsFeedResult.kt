/*
 * Pairs a merged feed list with an optional alerting error and count, which default to null and
 * zero.
 */
package fr.caldetro.android.customerarea.core.network.models.newsfeed

data class MergeNewsFeedResult(
    val newsFeed: List<NewsFeedItem>,
    val alertingError: Throwable? = null,
    val alertingPriorMessagesCount: Int = 0
)
