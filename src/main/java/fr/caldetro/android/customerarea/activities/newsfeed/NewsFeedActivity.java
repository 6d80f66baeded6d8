/*
 * Shows the signed-in user's news feed as a paginated list whose items can be swiped away, with
 * NewsFeedsPresenter doing the loading and persistence. onCreate builds the list, then checks the
 * news access right and asks the presenter to load. The presenter answers through the View
 * contract methods, which switch the ViewFlipper between the list (child 0), the error view (child
 * 1) and the loading animation (child 2). A tapped item is offered to the presenter first; if it
 * is not handled, it falls back to the credit offer flow, the mandates list or the deeplink
 * screen. Analytics are tagged along the way, and the drawer's unread badge is lowered as items
 * are read or removed. oldNewsList and isAlreadyLoading carry state between these callbacks.
 */
package fr.caldetro.android.customerarea.activities.newsfeed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseDrawerActivity;
import fr.caldetro.android.customerarea.activities.common.DeeplinkActivity;
import fr.caldetro.android.customerarea.adapters.newsfeed.NewsFeedAdapter;
import fr.caldetro.android.customerarea.adapters.newsfeed.NewsFeedsAdapterDelegate;
import fr.caldetro.android.customerarea.advisor.ui.AdvisorActivity;
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment;
import fr.caldetro.android.customerarea.core.milerix.APStats;
import fr.caldetro.android.customerarea.core.milerix.APStatsPref;
import fr.caldetro.android.customerarea.core.common.helper.NewsFeedHelper;
import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedItem;
import fr.caldetro.android.customerarea.digiconso.ChooserConsoCreditActivity;
import fr.caldetro.android.customerarea.digiconso.DigiconsoAccountViewModel;
import fr.caldetro.android.customerarea.digiconso.DigiconsoWebViewActivity;
import fr.caldetro.android.customerarea.digiconso.IdParcoursEnum;
import fr.caldetro.android.customerarea.extensions.UiExtension;
import fr.caldetro.android.customerarea.helpers.DeeplinkHelper;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.helpers.OptInDialogHelper;
import fr.caldetro.android.customerarea.listeners.ItemSwipeableRemoveListener;
import fr.caldetro.android.customerarea.listeners.newsfeed.NewsFeedRecyclerScrollListener;
import fr.caldetro.android.customerarea.mandates.activities.MandatesListingActivity;
import fr.caldetro.android.customerarea.mandates.helpers.MandateBloopHelper;
import fr.caldetro.android.customerarea.models.drawer.NavigationItem;
import fr.caldetro.android.customerarea.presentations.contracts.newsfeed.NewsFeedContract;
import fr.caldetro.android.customerarea.presentations.presenters.milerix.NotifOptPresenter;
import fr.caldetro.android.customerarea.presentations.presenters.newsfeed.NewsFeedsPresenter;
import fr.caldetro.android.customerarea.utils.NotificationHelper;
import fr.caldetro.android.customerarea.viewmodels.milerix.NotifOptViewModel;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;
import fr.caldetro.android.customerarea.views.recyclerviews.CustomPaginatedRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Activity de la liste des news
 */
public class NewsFeedActivity extends BaseDrawerActivity<NewsFeedsPresenter> implements NewsFeedContract.View, NewsFeedAdapter.NewsFeedActionListener {

    /**
     * Query parameter read from a digiconso deeplink in clickOnDigiConsoNews and handed to the
     * presenter as the offer code.
     */
    public static final String ID_CODE_OFFRE = "idCodeOffre";

    /**
     * Created in initRecyclerView; every change to the list goes through its delegate, reached via
     * getAdapterDelegate.
     */
    public NewsFeedAdapter adapter;

    public CustomPaginatedRecyclerView mRecyclerView;

    /**
     * Built in a field initializer, so it exists before onCreate runs; displayDeviceNotifSettings
     * is its only use here.
     */
    public final NotificationHelper notificationHelper = new NotificationHelper(this, null);

    public ViewFlipper viewFlipper;

    public WSErrorPlaceHolderView errorView;

    public LottieAnimationView newsMainProgressBar;

    /**
     * Last list given to displayNewsFeeds, compared there so that an identical reload does not
     * reset the adapter; it starts as null, so the first load is always applied.
     */
    public List<NewsFeedItem> oldNewsList;

    /**
     * Guards onReloadNextNewsClick against double requests; it becomes true when a page brings
     * items or a retry starts, and false when a page comes back empty with no more data.
     */
    public boolean isAlreadyLoading = false;

    // Reloads the news when coming back from the deeplink screen
    public ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only a cancelled result reloads the feed, which is also the result an activity
                // returns by default when closed with back.
                if(result.getResultCode() == Activity.RESULT_CANCELED) {
                    // Resetting to an empty list makes displayNewsFeeds push the reloaded feed to
                    // the adapter, unless the new feed is itself empty.
                    oldNewsList = new ArrayList<>();
                    checkAccessRightAndLoadNews();
                    ((LinearLayoutManager)mRecyclerView.getLayoutManager()).scrollToPosition(0);
                    // Registers the next-page callback again, since displayAdditionalNewsFeeds may
                    // have unregistered it during earlier paging.
                    mRecyclerView.register(() -> getPresenter().loadNextAlertingNewsFeeds());
                }
            }
    );


    /**
     * Crée l'intent pour démarrer l'activité
     * @param context le contexte Android
     * @return Intent pour démarrer l'activité
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, NewsFeedActivity.class);
    }

    public static void startActivity(Context context) {
        context.startActivity(createIntent(context));
    }


    // REGION Abstract methods

    @NonNull
    @Override
    public NewsFeedsPresenter instantiatePresenter() {
        return new NewsFeedsPresenter();
    }

    // ENDREGION


    // REGION Overriding

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates into mContentView, the content area provided by the drawer base class.
        View.inflate(this, R.layout.activity_news_feed, mContentView);

        initBackground(R.id.activity_news_feed_main_layout);
        initToolbar(R.id.activity_news_feed_toolbar, 1, R.string.title_news);

        // The list is built before initViews, and both must run before
        // checkAccessRightAndLoadNews, which uses viewFlipper, errorView and newsMainProgressBar.
        initRecyclerView();
        initViews();
        checkAccessRightAndLoadNews();
    }

    public final void initViews() {
        viewFlipper = findViewById(R.id.feed_list_flipperView);
        errorView = findViewById(R.id.feed_list_list_errorView);
        newsMainProgressBar = findViewById(R.id.news_main_progress_bar);
    }

    public final void initRecyclerView() {
        mRecyclerView = findViewById(R.id.recycler_view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        final NewsFeedRecyclerScrollListener recyclerScrollListener = new NewsFeedRecyclerScrollListener(linearLayoutManager);
        mRecyclerView.addOnScrollListener(recyclerScrollListener);

        // The activity is passed as the adapter's action listener, so item clicks, displays and
        // retry taps come back to the Adapter contract methods below.
        adapter = new NewsFeedAdapter(this, getPresenter().getCmsResourceManager());
        mRecyclerView.setAdapter(adapter);

        // Registers the presenter's next-page load as the paginated view's callback.
        mRecyclerView.register(() -> getPresenter().loadNextAlertingNewsFeeds());

        final ItemSwipeableRemoveListener itemSwipeableRemoveListener = new ItemSwipeableRemoveListener(this);
        // The swiped position from the view is first mapped to the delegate's index; that adjusted
        // index is used both to remove the item and to persist the removal, and restoreMessage
        // puts the item back at that same index.
        itemSwipeableRemoveListener.getSwipeSubject().subscribe(position -> {
            final Integer adjustedPosition = getAdapterDelegate().getAdjustPosition(position);
            final NewsFeedItem newsFeedItem = getAdapterDelegate().getNewsItem(adjustedPosition);
            getAdapterDelegate().removeItem(newsFeedItem, adjustedPosition);
            // Only an unread item lowers the drawer badge, so swiping an already read item leaves
            // the count unchanged.
            if(!newsFeedItem.isRead()) {
                decrementTotalUnreadNewsOnDrawer();
            }

            // The item leaves the list before the presenter persists the removal, so the user sees
            // it disappear at once.
            getPresenter().persistNewsFeedsRemove(newsFeedItem, adjustedPosition);
        });

        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemSwipeableRemoveListener);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sent on every onStart, so returning to this screen from another one tags the page again.
        getXitiManager().sendPage("Fil_Activite::Accueil");
    }

    @Override
    public void setNavigationItems(@NonNull final List<NavigationItem> navigationItems) {
        super.setNavigationItems(navigationItems);

        // Each time the drawer receives its navigation items, the presenter is also asked to
        // persist the feed as read.
        getPresenter().persistNewsFeedsAsRead();
    }

    @Override
    public int getNavigationItemType() {
        return 4;
    }

    public final void checkAccessRightAndLoadNews() {
        // Without the news access right, no load is requested, and the error view offers a way to
        // contact the advisor instead.
        final AccessRightCheckResult accessRightCheckResult = getPresenter().getAccessRightManager().checkGlobalAccessRight(AccessRight.ACCESS_NEW_FEED);
        if(accessRightCheckResult.hasAccess()) {
            // The loading animation stays visible until displayNewsFeeds or displayContentError
            // cancels it.
            viewFlipper.setDisplayedChild(2);
            newsMainProgressBar.playAnimation();
            getPresenter().loadNewsFeeds();
        }
        else {
            viewFlipper.setDisplayedChild(1);
            errorView.setError(getString(R.string.feature_not_available_title),
                    accessRightCheckResult.getMessage(),
                    getString(R.string.contact_your_advisor),
                    this::contactsAdvisor);
        }
    }

    // ENDREGION


    // REGION View contracts

    @Override
    public void displayNewsFeeds(final List<NewsFeedItem> newsFeeds, final int newsFeedUnviewedSize) {
        newsMainProgressBar.cancelAnimation();
        viewFlipper.setDisplayedChild(0);
        // Skipping an equal list avoids resetting the adapter, for example when the reload after a
        // deeplink returns the same items.
        if(!newsFeeds.equals(oldNewsList)) {
            getAdapterDelegate().setNewsFeedList(newsFeeds);
        }
        // Tells the paginated view that the load finished.
        mRecyclerView.notifyLoadingSuccess();
        oldNewsList = newsFeeds;
    }

    @Override
    public void displayContentError(final Throwable throwable) {
        newsMainProgressBar.cancelAnimation();
        viewFlipper.setDisplayedChild(1);
        errorView.setNetworkError(throwable, null);
    }

    @Override
    public void displayNewsFeedError() {
        getTopSnackbarsDelegate().displayErrorTopSnackbar(R.string.alerting_news_feed_empty_error_msg);
    }

    @Override
    public void displayAdditionalNewsFeeds(@NonNull final List<NewsFeedItem> newsFeeds, final boolean hasMoreData) {
        // Four cases follow. Items with more data: append, remove the loading row and unregister
        // paging. Items with no more data: append only, paging stays registered. No items with
        // more data: only the removal and unregister. No items and no more data: mark the load
        // failed, show the retry row and clear isAlreadyLoading so onReloadNextNewsClick can run.
        if(!newsFeeds.isEmpty()) {
            isAlreadyLoading = true;
            mRecyclerView.notifyLoadingSuccess();
            getAdapterDelegate().addItems(newsFeeds);
        }

        if(hasMoreData) {
            // Posted so the loading row is removed after the work already queued on the view, not
            // in the middle of the current callback.
            mRecyclerView.post(() -> getAdapterDelegate().removeNextNewsLoadingItem());
            mRecyclerView.unregister();
        }

        if(newsFeeds.isEmpty() && !hasMoreData) {
            isAlreadyLoading = false;
            mRecyclerView.notifyLoadingFailed();
            getAdapterDelegate().setLoadingNextNewsFailed();
        }
    }

    @Override
    public void restoreMessage(final NewsFeedItem newsItem, final int newsFeedAdjustPosition, final String errorMessage) {
        // Puts the item back at the adjusted position it was removed from and shows the
        // presenter's error message.
        getAdapterDelegate().addItem(newsItem, newsFeedAdjustPosition);
        UiExtension.toast(errorMessage, getApplicationContext(), Toast.LENGTH_LONG);
    }

    // ENDREGION


    // REGION Adapter contract

    @Override
    public void onNewsFeedItemClick(final View view, final NewsFeedItem newsFeedMessage, final ActivityOptionsCompat optionsCompat, final boolean becameRead) {
        // The generic in-app click tag is sent whatever route the click takes afterwards.
        NewsFeedHelper.genericTagInAppPushClick(getXitiManager(), newsFeedMessage);

        // False means the presenter did not handle the item, and the link value picks the
        // fallback.
        final boolean hasBeenClicked = getPresenter().handleNewsFeedClick(newsFeedMessage, optionsCompat);
        if(!hasBeenClicked) {
            // getLinkValue is dereferenced here, so an item reaching this branch needs a non-null
            // link value.
            if (newsFeedMessage.getLinkValue().contains("lcl://digiconso")) {
                clickOnDigiConsoNews(newsFeedMessage);
            } else if (newsFeedMessage.getLinkValue().contains("lcl://prelevements")) {
                clickOnMandate();
            } else {
                Intent intent = DeeplinkActivity.createIntent(this, newsFeedMessage);
                // Launched through activityResultLauncher so that a cancelled return from the
                // deeplink screen reloads the feed.
                activityResultLauncher.launch(intent);
            }
        }
        // Click analytics are sent after navigation, whichever branch was taken.
        sendXitiAndAPStatClickEvent(this, newsFeedMessage);

        // The badge is lowered only when the adapter reports becameRead as true.
        if (becameRead) {
            decrementTotalUnreadNewsOnDrawer();
        }
    }

    @Override
    public void onNewsFeedItemContainerClick() {
        // Unlike onNewsFeedItemClick, this lowers the badge without checking whether the item
        // became read.
        decrementTotalUnreadNewsOnDrawer();
    }

    @Override
    public void onNewsFeedItemDisplayed(final NewsFeedItem newsFeedMessage) {
        sendXitiAndAPStatDisplayEvent(this, newsFeedMessage);
    }

    @Override
    public void onReloadNextNewsClick() {
        // A second retry tap while a page request is pending is ignored.
        if(!isAlreadyLoading) {
            getAdapterDelegate().setLoadingNextNewsLoading();
            getPresenter().loadNextAlertingNewsFeeds();
            isAlreadyLoading = true;
        }
    }

    // ENDREGION


    // REGION Custom Methods

    public final NewsFeedsAdapterDelegate getAdapterDelegate() {
        return adapter.getDelegate();
    }

    public final void sendXitiAndAPStatClickEvent(final Context context, final NewsFeedItem newsFeedMessage) {
        // The Xiti action is sent only when the item has a type carrying a non-empty action tag.
        if(newsFeedMessage.getType() != null && !TextUtils.isEmpty(newsFeedMessage.getType().getXitiTagAction())) {
            getXitiManager().sendAction(newsFeedMessage.getType().getXitiTagAction());
        }

        // APStats records each push id's click only once: the first click tags it and stores the
        // id in preferences, so a second click on the same push id skips both calls.
        if(!TextUtils.isEmpty(newsFeedMessage.getPushId()) && !APStatsPref.isNewsHasAlreadyBeenClicked(context, newsFeedMessage.getPushId())) {
            APStats.with(getPresenter().getUserSession()).tagInAppClick(newsFeedMessage.getPushId());
            APStatsPref.addNewsToAlreadyClicked(context, newsFeedMessage.getPushId());
        }
    }

    public final void sendXitiAndAPStatDisplayEvent(final Context context, final NewsFeedItem newsFeedItem) {
        // Xiti
        if(newsFeedItem.getType() != null && !TextUtils.isEmpty(newsFeedItem.getType().getXitiTagPage())) {
            getXitiManager().sendPage(newsFeedItem.getType().getXitiTagPage());
        }

        // APStats
        if(!TextUtils.isEmpty(newsFeedItem.getPushId()) && !APStatsPref.isNewsRead(context, newsFeedItem.getPushId())) {
            APStats.with(getPresenter().getUserSession()).tagInAppRead(newsFeedItem.getPushId());
            APStatsPref.addNewsToAlreadyRead(context, newsFeedItem.getPushId());
            NewsFeedHelper.genericTagInApp(getXitiManager(), newsFeedItem);
        }
    }

    public void contactsAdvisor(){
        AdvisorActivity.startActivity(getContext(), 1, true);
    }

    @Override
    public void displaySynthesis() {
        // Nothing to do
    }

    @Override
    public void displayDeviceNotifSettings() {
        notificationHelper.displayDeviceNotifSettingsIfNeeded();
    }

    @Override
    public void displayProfileSaveSuccess() {
        onProfileMemorized();
    }

    @Override
    public void displayOptNotifOnboarding(@NonNull NotifOptViewModel notifOptViewModel, int origin) {
        // The presenter is cast to NotifOptPresenter, so this needs the presenter to be of that
        // type as well, or the cast throws.
        OptInDialogHelper.displayOptNotifOnboarding(this, (NotifOptPresenter)getPresenter(), notifOptViewModel);
    }

    @Override
    public void displayOptNotifError(boolean optIn) {
        DialogManager dialogManager = new DialogManager();
        dialogManager.showNotifOptError(this, optIn, "");
    }

    @Override
    public void displayActivateNotifications(int notifOnBoardingType) {
        // Nothing to do
    }

    @Override
    public void displayAccounts(@NonNull List<DigiconsoAccountViewModel> accountViewModels, @NotNull String idParcours, String idCodeOffre) {
        // The account models are copied into an ArrayList before being handed to the intent.
        startActivity(ChooserConsoCreditActivity.newIntent(this, idParcours, idCodeOffre, new ArrayList<>(accountViewModels)));
    }

    @Override
    public void showError(Throwable throwable) {
        // The progress dialog is hidden in both branches; a null throwable means no account was
        // found, and any other throwable gets the network error display.
        hideProgressDialog();
        if (throwable == null) {
            DialogManager dialogManager = new DialogManager();
            dialogManager.showDigiConsoNoAccount(this, getSupportFragmentManager());
        } else {
            showNetworkError(throwable);
        }
    }

    @Override
    public void displayWebViewDigiconso(String urlDigiconso, String userTokenId) {
        startActivity(DigiconsoWebViewActivity.newIntent(this, urlDigiconso, userTokenId));
    }

    @Override
    public void showErrorToken(@Nullable Throwable throwable) {
        // Hides the progress dialog before showing the error.
        hideProgressDialog();
        showNetworkError(throwable);
    }

    @Override
    public void onClick(@NonNull RoundedBottomSheetDialogFragment dialog, int id) {
        super.onClick(dialog, id);

        // A bottom sheet tagged adviserTag opens the advisor screen with the same arguments
        // contactsAdvisor uses.
        if("adviserTag".equals(dialog.getTag())) {
            AdvisorActivity.startActivity(this, 1, true);
        }
    }
    // ENDREGION

    public final void clickOnMandate() {
        // Without the direct debit access right, the tap does nothing.
        if (MandateBloopHelper.hasDirectDebitManagementAccessRight(this, getPresenter().getAccessRightManager())) {
            startActivity(MandatesListingActivity.newInstance(this));
        }
    }

    public final void clickOnDigiConsoNews(NewsFeedItem newsFeedMessage) {
        // The action is tagged before the access check, so it is counted even when the user is
        // then refused.
        getXitiManager().sendAction("Fil_Activite::Animation_Offre::Credit_Conso::Clic_Simuler");
        boolean hasAccess = getPresenter().getAccessRightManager().checkGlobalAccessRight(AccessRight.DIGICONSO).hasAccess();
        final Profile currentProfile = getPresenter().getUserSession().getCurrentProfile();
        // Proceeds only with the digiconso right and a current profile that is not pro; every
        // other case, including a null profile, shows a generic error.
        if(hasAccess && currentProfile != null && !currentProfile.isPro()) {
            Uri uri = DeeplinkHelper.buildDeeplink(newsFeedMessage.getLinkValue(), newsFeedMessage.getLinkParameters());
            // The offer code is null when no deeplink could be built or the parameter is absent;
            // it is set on the presenter before accounts are requested for the notification
            // journey.
            getPresenter().setIdCodOffre(uri != null ? uri.getQueryParameter(ID_CODE_OFFRE) : null);
            getPresenter().getAccounts(IdParcoursEnum.NOTIFICATION.getValue());
        } else {
            showNetworkError(new GeneralErrorException());
        }
    }
}
