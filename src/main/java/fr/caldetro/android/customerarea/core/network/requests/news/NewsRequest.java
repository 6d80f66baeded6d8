package fr.caldetro.android.customerarea.core.network.requests.news;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.data.milerix.model.push.InAppPushEntry;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.CMSDialogBox;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedCmsMessageItem;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedMessageItem;

import io.reactivex.Single;

import java.util.List;

/**
 * Contract for the news sources: the backend news feed, CMS news, CMS dialog boxes and MileRix
 * in-app pushes. The implementation in this package turns any failure into an empty list, so an
 * empty result can also mean an error.
 */
public interface NewsRequest {

    /**
     * Get NewsFeed
     *
     * @return the retrieved data
     */
    Single<List<NewsFeedMessageItem>> getNewsFeed();

    /**
     * Get NewsFeedCMS
     *
     * @return the retrieved data
     */
    Single<List<NewsFeedCmsMessageItem>> getNewsCMS();

    /**
     * Get DialogBox
     *
     * @return the retrieved data
     */
    Single<List<CMSDialogBox>> getDialogBoxMessages();

    /**
     * Get Notifications
     *
     * @param profile  selected profile
     * @param login    login used to request the MileRix access token
     * @param password password used to request the MileRix access token
     */
    Single<List<InAppPushEntry>> getNewsMileRix(@Nullable Profile profile, @NonNull String login, @NonNull String password);

}
