/*
 * Declares the presenter and view pair for a list of NewsFeedItem objects. The list is loaded,
 * extended page by page, and edited item by item through removal, cancelled removal and read
 * marking. Results come back through the view's display methods: displayNewsFeeds for the first
 * load and displayAdditionalNewsFeeds for later pages, with a hasMoreData flag. The view also
 * inherits the notification opt-in view and the credit-chooser view, so one screen implementation
 * has to satisfy all three contracts.
 */
package fr.caldetro.android.customerarea.presentations.contracts.newsfeed;

import androidx.core.app.ActivityOptionsCompat;
import fr.caldetro.android.customerarea.core.data.milerix.model.opt.MileRixResponse;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedItem;
import fr.caldetro.android.customerarea.digiconso.ChooserConsoCreditContract;
import fr.caldetro.android.customerarea.digiconso.DigiconsoAccountViewModel;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.presentations.contracts.common.NotifOptContract;
import java.util.List;

public interface NewsFeedContract {

    interface Presenter {
        void loadNewsFeeds();

        void loadNextAlertingNewsFeeds();

        /**
         * Removal and its cancellation both take the item together with the position it was
         * removed from. That lets a cancelled removal put the item back at the same index.
         */
        void persistNewsFeedsRemove(NewsFeedItem newsFeedItem, int removedPosition);

        void cancelPersistNewsFeedsRemove(NewsFeedItem newsFeedItem, int removedPosition);

        /**
         * Unlike the other presenter methods, this one returns a boolean to its caller, along with
         * the ActivityOptionsCompat for any transition it starts.
         */
        boolean handleNewsFeedClick(NewsFeedItem newsFeedItem, ActivityOptionsCompat options);

        void persistNewsFeedsAsRead();

        /**
         * Takes the view explicitly instead of relying on a stored one. The same shape appears in
         * SynthesisContract and SettingsProfileContract.
         */
        void optInNotifOnNext(NewsFeedContract.View view, MileRixResponse mileRixResponse);

        public void setIdCodOffre(String idCodeOffre);

        void getAccounts(String accountKey);

        void callPostToken(DigiconsoAccountViewModel account, String accountKey);
    }

    /**
     * In Java, a method declared with the same signature in both parent interfaces is implemented
     * once, so overlapping declarations merge here.
     */
    interface View extends NotifOptContract.NotifOptView, ChooserConsoCreditContract.ChooserConsoCreditView {
        void displayNewsFeeds(List<NewsFeedItem> newsFeeds, int newsFeedUnviewedSize);

        void displayContentError(Throwable throwable);

        void displayNewsFeedError();

        void displayAdditionalNewsFeeds(List<NewsFeedItem> newsFeeds, boolean hasMoreData);

        /**
         * Receives the item, an adjusted position and an error message, matching the positional
         * arguments of the remove and cancel methods above.
         */
        void restoreMessage(NewsFeedItem newsItem, int newsFeedAdjustPosition, String errorMessage);

        void displayDeviceNotifSettings();

        void displayProfileSaveSuccess();

        void displayAccounts(List<DigiconsoAccountViewModel> accountViewModels, String idParcours, String idCodeOffre);

        void showError(Throwable throwable);

        void displayWebViewDigiconso(String urlDigiconso, String userTokenId);

        void showErrorToken(Throwable throwable);
    }
}
