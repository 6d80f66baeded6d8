package fr.caldetro.android.customerarea.presentations.contracts.common;

import android.net.Uri;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.core.network.models.milerix.push.MileRixPushExtra;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedItem;
import fr.caldetro.android.customerarea.models.transverse.DeepLinkErrorDialogModel;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

/**
 * Deeplink interfaces.
 */
public interface DeeplinkContract {
    /**
     * The view distinguishes in-app web links, external app links and newsfeed links. It has two
     * separate error paths: unhandled redirection and access-right refusal.
     */
    interface View extends BaseContract.BaseView {
        /**
         * Intent from everything except newsfeed
         *
         * @param webViewUri Url of webview
         */
        void displayDeeplinkIntent(Uri webViewUri);

        /**
         * Redirect to an external app
         *
         * @param externalAppUri Url used by this app
         */
        void displayExternalDeeplinkIntent(Uri externalAppUri);

        /**
         * Intent from newsfeed
         *
         * @param deeplinkUri  deeplink Uri
         * @param newsFeedItem newsFeedItem
         */
        void displayNewsDeeplinkIntent(Uri deeplinkUri, NewsFeedItem newsFeedItem);

        /**
         * Display a dialog notifying a redirection not handled
         *
         * @param errorModel containing title, text and error code to display
         */
        void showDeeplinkError(DeepLinkErrorDialogModel errorModel);

        /**
         * Ends the deeplink screen. It takes no result, so any outcome is shown through the other
         * callbacks.
         */
        void finish();

        /**
         * Display a dialog notifying the deeplink is handled by Filigrane Rights checks before displaying the feature.
         *
         * @param accessRightCheckResult a class handling Filigrane Rights depending on New Auth or not the deep link
         */
        void showDeeplinkAccessRightError(@NonNull AccessRightCheckResult accessRightCheckResult);
    }

    /**
     * Three entry points into the same routing: a newsfeed item, a raw Uri or a push extra.
     * Results are reported through the view's display or error callbacks.
     */
    interface Presenter {
        /**
         * Load Newsfeed deeplink
         *
         * @param newsFeedItem newsFeedItem of deeplink
         */
        void loadNewsDeeplink(NewsFeedItem newsFeedItem);

        /**
         * Entry point for links that arrive as a plain Uri rather than as a newsfeed item or push
         * extra.
         */
        void loadUriDeeplink(Uri deeplinkUri);

        /**
         * Entry point for links carried by a push notification extra.
         */
        void loadPushExtraDeeplink(MileRixPushExtra pushExtra);
    }
}
