/*
 * Keeps the last unreviewed-messages query result and exposes its count, which reads 0 when
 * nothing is stored, the count is null, or after clear.
 */
package fr.caldetro.android.customerarea.core.network.cache.session

import fr.caldetro.android.customerarea.core.network.requests.newsfeed.NumberOfUnreviewedMessagesQuery

class NewsFeedCache {
    var numberOfUnreviewedMessagesData: NumberOfUnreviewedMessagesQuery.Data? = null

    val numberOfUnreviewedMessages: Int
        get() {
            return numberOfUnreviewedMessagesData?.getNumberOfUnreviewedMessages ?: 0
        }

    fun clear() {
        numberOfUnreviewedMessagesData = null
    }
}
