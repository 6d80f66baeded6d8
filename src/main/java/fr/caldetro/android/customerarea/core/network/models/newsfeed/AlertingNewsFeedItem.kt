/*
 * Builds a news-feed entry from alerting data by parsing the optional registration date as ISO
 * text into epoch milliseconds, which throws on unparseable text. It passes fixed values for the
 * remaining base-class arguments.
 */
package fr.caldetro.android.customerarea.core.network.models.newsfeed

import fr.caldetro.android.customerarea.core.common.models.enums.NewsFeedItemOrigin
import fr.caldetro.android.customerarea.core.common.models.enums.NewsFeedItemTemplate
import org.joda.time.DateTime

class AlertingNewsFeedItem(
    val messageId: String,
    val resource: Resource,
    val isViewed: Boolean?,
    template: NewsFeedItemTemplate,
    text: String?,
    registrationDate: String?,
    deepLink: String,
    isRead: Boolean?
) : NewsFeedItem(
    // Falls back to the current time when no registration date is given
    (registrationDate?.let(DateTime::parse) ?: DateTime.now()).millis,
    template,
    text,
    deepLink,
    emptyMap(),
    0,
    "",
    NewsFeedItemOrigin.LCL_CMS,
    ""
) {

    enum class Resource {
        MESSAGE,
        MESSAGE_MVS,
        ALERT,
        ALL,
        UNKNOWN;

        companion object {
            @JvmStatic
            fun safeValueOf(rawValue: String): Resource {
                // This is an exact, case-sensitive name match, so "alert" or an empty string gives
                // UNKNOWN rather than throwing as valueOf would.
                return values().firstOrNull { it.name == rawValue } ?: UNKNOWN
            }
        }
    }

    init {
        // A null read flag is stored as unread.
        mRead = isRead ?: false
    }
}
