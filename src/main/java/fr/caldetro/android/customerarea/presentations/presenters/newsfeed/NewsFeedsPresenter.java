/*
 * Drives the news feed screen: it merges locally stored news with pages of alerting messages from
 * the web service, sorts them newest first, and hands them to the view with an unread count. More
 * alerting pages are fetched on demand, up to a third page, and only while the previous page came
 * back full. Clicks, removals and undo store read or removed state locally, or delete alerting
 * messages remotely, and then clear the cached unreviewed-message count. The alerting page number
 * and the running prior-message count are shared state: each full load resets them and each
 * next-page load advances them. While a view is attached, a subscription to the news downloader
 * reloads the feed on a success event; the class also runs the DigiConso flow of account lookup,
 * optional account choice and token request, ending in a web view.
 */
package fr.caldetro.android.customerarea.presentations.presenters.newsfeed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.app.ActivityOptionsCompat;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.appwidget.WidgetProvider;
import fr.caldetro.android.customerarea.core.common.helper.NewsFeedHelper;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.data.milerix.model.opt.MileRixResponse;
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
import fr.caldetro.android.customerarea.core.network.models.digiconso.DigiconsoData;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.AlertingNewsFeedItem;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.MergeNewsFeedResult;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsAlertingWrapper;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedItem;
import fr.caldetro.android.customerarea.core.network.requests.digiconso.DigiconsoSubscriptionRedirectInfosQuery;
import fr.caldetro.android.customerarea.core.network.requests.digiconso.EligibleDigiconsoAccountsQuery;
import fr.caldetro.android.customerarea.core.network.requests.newsfeed.RemoveMessagesMutation;
import fr.caldetro.android.customerarea.core.network.requests.type.DefaultReturnStatus;
import fr.caldetro.android.customerarea.core.network.requests.type.MessageKey;
import fr.caldetro.android.customerarea.core.network.requests.type.Resource;
import fr.caldetro.android.customerarea.digiconso.ChooserConsoCreditContract;
import fr.caldetro.android.customerarea.digiconso.DigiconsoAccountViewModel;
import fr.caldetro.android.customerarea.presentations.contracts.newsfeed.NewsFeedContract;
import fr.caldetro.android.customerarea.presentations.presenters.milerix.NotifOptPresenter;
import fr.caldetro.android.customerarea.utils.DigiConsoWSCallDelegate;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Presenter managing newsfeed features
 *
 */
public class NewsFeedsPresenter extends NotifOptPresenter<NewsFeedContract.View> implements NewsFeedContract.Presenter {
    /**
     * Tags passed to start, one per background flow, so each task is named on its own.
     */
    private static final String TAG_PERSIST_PROFILE_TASK = "persistProfileTask";
    private static final String TAG_PERSIST_AS_READ_CLICK_TASK = "PersistAsReadClickTask";
    private static final String TAG_GET_ACCOUNTS = "get_accounts_tag";
    private static final String TAG_POST_TOKEN = "post_token_tag";
    private static final String TAG_NEWS_FEED_TASK = "NewsFeedTask";
    private static final String TAG_NEXT_ALERTING_NEWS_FEED_TASK = "NextAlertingNewsFeedTask";
    /**
     * Page size for alerting requests; a prior-message total that is a non-zero multiple of this
     * is read as "the last page was full, another may exist".
     */
    private static final int ALERTING_MESSAGES_PER_PAGE = 50;
    /**
     * Running total of prior alerting messages: set from the first page on each full load, then
     * increased by each next page, e.g. 50 + 50 = 100 keeps paging open while 50 + 20 = 70 closes
     * it.
     */
    @VisibleForTesting
    public int currentPriorAlertingMessagesCount;
    /**
     * Filled through injectComponent; used only by the DigiConso account and token calls.
     */
    @Inject
    public DigiConsoWSCallDelegate digiconDelegate;
    /**
     * Reloads the whole feed only when the downloader emits exactly the in-app success event;
     * empty or other values are ignored.
     */
    public Consumer<String> refreshConsumer = data -> {
        if (!TextUtils.isEmpty(data) && "receiver_event_in_app_success".equals(data)) {
            loadNewsFeeds();
        }
    };

    /**
     * Holds the downloader subscription for the current view; it is cleared on detach so a
     * detached view gets no reloads.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    //Variable for DigiConso
    @Nullable
    public String idCodeOffre = null;

    /**
     * One-based number of the alerting page last requested; reset to 1 by each full load and never
     * raised past 3.
     */
    @VisibleForTesting
    public int currentAlertingPage = 1;

    /**
     * Inject all the dependencies related to newsfeed presenters
     */
    @Override
    public void injectComponent() {
        // Fills the @Inject fields, including digiconDelegate, from the application component.
        LCLApplication.getAppComponent().inject(this);
    }

    /**
     * Load news feed for the current customer, this will perform network call
     */
    @Override
    public void loadNewsFeeds() {
        // Mutable holder because the lambda cannot assign a local; the zip function stores the
        // unread count here so the success callback, which receives only the merged result, can
        // read it.
        AtomicInteger numberOfUnreadNews = new AtomicInteger();
        // Waits for both the merged feed and the unread count; alerting failures are already
        // turned into values, so only a failure of the local list or the count reaches the error
        // handler.
        start(TAG_NEWS_FEED_TASK,
                Single.zip(mergeNewsFeedWithAlertingSingle(), newsFeedManager.countUnreadNewsSingle(), (mergeNewsFeedResult, unreadNumber) -> {
                    numberOfUnreadNews.set(unreadNumber);
                    return mergeNewsFeedResult;
                }),
                (view, mergeNewsFeedResult) -> handleLoadNewsFeedSuccess(view, mergeNewsFeedResult, numberOfUnreadNews.get()),
                this::handleLoadNewsFeedError);
    }

    @Override
    public void loadNextAlertingNewsFeeds() {
        // Fetches another page only with the ALERT right, when the prior total is a non-zero
        // multiple of 50, and while fewer than 3 pages were loaded; e.g. 50 after the first load
        // asks for page 2, while 37 goes to the else branch.
        if (accessRightManager.checkGlobalNewAccessRight(AccessRight.ALERT).hasAccess() &&
                currentPriorAlertingMessagesCount != 0 && (currentPriorAlertingMessagesCount % ALERTING_MESSAGES_PER_PAGE) == 0 &&
                currentAlertingPage < 3) {
            // Incremented before the request; the error handler undoes it so a retry asks for the
            // same page.
            currentAlertingPage++;
            start(TAG_NEXT_ALERTING_NEWS_FEED_TASK,
                    getAlertingMessages(currentAlertingPage),
                    this::handleNextAlertingNewsFeedsSuccess,
                    this::handleNextAlertingNewsFeedsError);
        } else {
            // Tells the view nothing more is coming: an empty list with the same true flag used
            // when a page came back short.
            startOnViewAttached(TAG_NEXT_ALERTING_NEWS_FEED_TASK, view -> view.displayAdditionalNewsFeeds(Collections.emptyList(), true));
        }
    }

    @VisibleForTesting
    public void handleNextAlertingNewsFeedsSuccess(@NonNull NewsFeedContract.View view, @NonNull NewsAlertingWrapper newsAlertingWrapper) {
        // getAlertingMessages turns failures into a wrapper carrying the error, so errors can
        // arrive here and are rerouted to the error path.
        if (newsAlertingWrapper.getError() != null) {
            handleNextAlertingNewsFeedsError(view, newsAlertingWrapper.getError());
        } else {
            // The end flag is true when this page held fewer than 50 prior messages, e.g. 20,
            // meaning no further page.
            currentPriorAlertingMessagesCount += newsAlertingWrapper.getPriorMessagesCount();
            view.displayAdditionalNewsFeeds(newsAlertingWrapper.getMessages(), newsAlertingWrapper.getPriorMessagesCount() < ALERTING_MESSAGES_PER_PAGE);
        }
    }

    @VisibleForTesting
    public void handleNextAlertingNewsFeedsError(@NonNull NewsFeedContract.View view, @NonNull Throwable error) {
        GlobalLogger.log(error);
        // Rolls back the page increment so the next attempt repeats it, and shows no items with a
        // false flag, leaving paging open.
        if (currentAlertingPage > 1) {
            currentAlertingPage--;
            view.displayAdditionalNewsFeeds(Collections.emptyList(), false);
        }
    }

    @VisibleForTesting
    public void handleLoadNewsFeedSuccess(@NonNull NewsFeedContract.View view, MergeNewsFeedResult mergeNewsFeedResult, int numberOfUnreadNews) {
        // Resets the running total from the first page so later next-page checks start from this
        // load.
        currentPriorAlertingMessagesCount = mergeNewsFeedResult.getAlertingPriorMessagesCount();
        view.displayNewsFeeds(mergeNewsFeedResult.getNewsFeed(), numberOfUnreadNews);
        if (mergeNewsFeedResult.getAlertingError() != null) {
            GlobalLogger.log(mergeNewsFeedResult.getAlertingError());
        }
        // The feed is shown first, then the error state is added when alerting failed, the merged
        // list is empty, or the customer has none of the three feed rights.
        if (mergeNewsFeedResult.getAlertingError() != null || mergeNewsFeedResult.getNewsFeed().isEmpty() || isNewsFeedBlooped()) {
            view.displayNewsFeedError();
        }
    }

    @VisibleForTesting
    public boolean isNewsFeedBlooped() {
        boolean hasTerminalAccessRight = accessRightManager.checkGlobalNewAccessRight(AccessRight.APPS_PANEL).hasAccess();
        boolean hasCmsAccessRight = accessRightManager.checkGlobalNewAccessRight(AccessRight.CMS_ACTUALLY).hasAccess();
        boolean hasAlertAccessRight = accessRightManager.checkGlobalNewAccessRight(AccessRight.WS_RECUP_MESSAGE).hasAccess();
        // True only when all three rights are missing.
        return !hasTerminalAccessRight && !hasCmsAccessRight && !hasAlertAccessRight;
    }

    @VisibleForTesting
    public void handleLoadNewsFeedError(@NonNull NewsFeedContract.View view, @NonNull Throwable error) {
        // Reached only when the local news list or the unread count fails, since alerting errors
        // are wrapped as values.
        GlobalLogger.log(error);
        view.displayContentError(error);
    }

    @VisibleForTesting
    public Single<MergeNewsFeedResult> mergeNewsFeedWithAlertingSingle() {
        // Runs when the Single is built, not when it is subscribed, so calling this alone resets
        // paging to the first page.
        currentAlertingPage = 1;
        return Single.zip(newsFeedManager.getNewsListObservable(),
                getAlertingMessages(currentAlertingPage),
                (newsFeedItems, alertingMessagesWrapper) -> {
                    // Alerting messages are appended to the list from the manager and the list is
                    // re-sorted only when the fetch succeeded with at least one message; otherwise
                    // the local list is returned as is.
                    if (alertingMessagesWrapper.getError() == null && !alertingMessagesWrapper.getMessages().isEmpty()) {
                        newsFeedItems.addAll(alertingMessagesWrapper.getMessages());
                        //sort by date, most recent first
                        Collections.sort(newsFeedItems, (item, item2) -> Long.compare(item2.getDate(), item.getDate()));
                    }
                    // Error and prior count are carried even when nothing was merged, so the
                    // success handler can log the error and reset the paging total.
                    return new MergeNewsFeedResult(newsFeedItems, alertingMessagesWrapper.getError(), alertingMessagesWrapper.getPriorMessagesCount());
                });
    }

    @VisibleForTesting
    public Single<NewsAlertingWrapper> getAlertingMessages(int page) {
        // Without the ALERT right a wrapper with no messages, no error and a count of 0 is
        // returned, which also keeps next-page loading closed.
        if (accessRightManager.checkGlobalNewAccessRight(AccessRight.ALERT).hasAccess()) {
            // Timeouts after 10 seconds and any other failure become a wrapper holding the error
            // and a count of 0 instead of an error signal.
            return wsRequestManager.getNewsFeedRequest()
                    .getMessages(ALERTING_MESSAGES_PER_PAGE, page)
                    .timeout(10, TimeUnit.SECONDS)
                    .map(NewsFeedHelper::buildNewsFeedFromAlerting)
                    .onErrorReturn(throwable -> new NewsAlertingWrapper(Collections.emptyList(), throwable, 0));
        } else {
            return Single.just(new NewsAlertingWrapper(Collections.emptyList(), null, 0));
        }
    }

    @Override
    public void persistNewsFeedsRemove(NewsFeedItem newsFeedItem, final int removedPosition) {
        // Alerting items are deleted through the web service and may be put back if the reply
        // reports an error; other items are flagged removed and saved locally.
        if (newsFeedItem instanceof AlertingNewsFeedItem) {
            start(getPersistNewsRemoveTaskTag(newsFeedItem),
                    persistAlertingNewsRemovedState((AlertingNewsFeedItem) newsFeedItem),
                    (view, datas) -> persistAlertingNewsRemovedStateSuccess(view, datas, removedPosition, newsFeedItem),
                    null);
        } else {
            Completable persistCompletable = getPersistNewsRemoveObservable(newsFeedItem, true);
            start(getPersistNewsRemoveTaskTag(newsFeedItem), persistCompletable, null, null);
        }
    }

    @Override
    public void cancelPersistNewsFeedsRemove(NewsFeedItem newsFeedItem, final int removedPosition) {
        // Undo saves the item with removed false and read true, whatever its type.
        Completable persistCompletable = getPersistNewsRemoveObservable(newsFeedItem, false);
        start(getPersistNewsRemoveTaskTag(newsFeedItem), persistCompletable, null, null);
    }

    public final String getPersistNewsRemoveTaskTag(NewsFeedItem newsFeedItem) {
        // The tag comes from the item date, so removing and undoing the same item share one tag;
        // items with equal dates also share it.
        return "PersistRemoveStateTask" + newsFeedItem.getDate();
    }

    public final Completable getPersistNewsRemoveObservable(NewsFeedItem newsFeedItem, boolean removedState) {
        // Mutates the caller's item before saving, so its in-memory flags change even if the save
        // later fails.
        newsFeedItem.setRemoved(removedState);
        newsFeedItem.setRead(true);
        return newsFeedManager.saveOrUpdateNewsFeed(newsFeedItem).andThen(clearNumberOfUnreviewedMessages());
    }

    public Single<RemoveMessagesMutation.Data> persistAlertingNewsRemovedState(AlertingNewsFeedItem newsFeedItem) {
        // Deletes one message keyed by id and resource; the resource enum is mapped by name
        // through safeValueOf.
        return wsRequestManager.getNewsFeedRequest().deleteMessages(Collections.singletonList(
                new MessageKey(newsFeedItem.getMessageId(), Resource.Companion.safeValueOf(newsFeedItem.getResource().name()))));
    }

    public final void persistAlertingNewsRemovedStateSuccess(NewsFeedContract.View view,
                                                        RemoveMessagesMutation.Data returnData,
                                                        int removedPosition,
                                                        NewsFeedItem item) {
        // Puts the item back at its old position only when the reply holds a delete result with
        // ERROR status; a missing result leaves it removed.
        if (returnData.getDeleteMessages() != null && returnData.getDeleteMessages().getStatus() == DefaultReturnStatus.ERROR) {
            view.restoreMessage(item, removedPosition, returnData.getDeleteMessages().getInfo());
        }
    }

    @Override
    public boolean handleNewsFeedClick(@NonNull NewsFeedItem newsFeedItem, ActivityOptionsCompat options) {
        // Returns true when the click was fully handled here (profile-creation or opt-in news);
        // any other item is marked read and false is returned.
        if (NewsFeedHelper.isProfileCreationNews(newsFeedItem)) {
            saveRememberedProfile();
            askForOptin();
            return true;
        }
        //force the display of a setting dialog for the user,
        //the latter will then be able to go to the device parameters to activate
        //or deactivate the 'application notifications' for our application
        else if (NewsFeedHelper.isOptinNews(newsFeedItem)) {
            askForOptin();
            return true;
        } else {
            persistNewsAsReadTask(newsFeedItem);
        }
        return false;
    }

    public final void askForOptin() {
        // The override of optInNotifOnNext below adds a call that opens the device notification
        // settings after the base handling.
        super.loadNotifOptState(true, 3, false);
    }

    public final void saveRememberedProfile() {
        // Profile persistence and the widget update run inside fromCallable; a false result
        // becomes GeneralErrorException, and a true one adds the welcome message before persisting
        // the profile news.
        start(TAG_PERSIST_PROFILE_TASK,
                Single.fromCallable(() -> {
                    boolean result = getUserSession().persistProfile();
                    WidgetProvider.updateAppWidget(context);
                    return result;
                }).flatMapCompletable(result -> {
                    if (result) {
                        //profile saved, add the welcome message and persist the profile news
                        return newsFeedManager.getNewsLocalBuilder().addWelcomeMessage().andThen(newsFeedManager.persistCurrentProfileNews());
                    } else {
                        return Completable.error(new GeneralErrorException());
                    }
                }),
                (view, throwable) -> {
                },
                view -> {
                    // On completion the feed is reloaded so the new welcome and profile news
                    // appear.
                    loadNewsFeeds();
                    view.displayProfileSaveSuccess();
                });
    }

    public final void persistNewsAsReadTask(NewsFeedItem newsFeedItem) {
        // Sets the read flag inside the chain; only non-alerting items are saved locally before
        // the cached count is cleared.
        start(TAG_PERSIST_AS_READ_CLICK_TASK,
                Completable.fromAction(() -> newsFeedItem.setRead(true))
                        .andThen(newsFeedItem instanceof AlertingNewsFeedItem ? Completable.complete() : newsFeedManager.saveOrUpdateNewsFeed(newsFeedItem))
                        .andThen(clearNumberOfUnreviewedMessages()),
                null, null);
    }

    @Override
    public void onViewAttached(@NonNull NewsFeedContract.View view) {
        super.onViewAttached(view);
        // Subscribes on every attach; the matching clear on detach runs before the base detach.
        compositeDisposable.add(newsFeedManager.getBehaviorSubjectNewsDownloader().subscribe(refreshConsumer));
    }

    @Override
    public void onViewDetached() {
        compositeDisposable.clear();
        super.onViewDetached();
    }

    @Override
    public void persistNewsFeedsAsRead() {
        // Runs on the io scheduler outside start, is not tied to the view, keeps no disposable and
        // ignores errors.
        getPersistNewsAsReadObservable()
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, throwable -> {
                });
    }

    @Override
    public void optInNotifOnNext(@NonNull NewsFeedContract.View view, @NonNull MileRixResponse mileRixResponse) {
        super.optInNotifOnNext(view, mileRixResponse);
        view.displayDeviceNotifSettings();
    }

    public final Completable getPersistNewsAsReadObservable() {
        return newsFeedManager.updateNewsFeedAsRead().andThen(clearNumberOfUnreviewedMessages());
    }

    public final Completable clearNumberOfUnreviewedMessages() {
        // Sets the cached unreviewed count to null; fromAction delays this until the chain reaches
        // it, after the preceding save.
        return Completable.fromAction(() -> cachesProvider.getSessionCache().getNewsFeedCache().setNumberOfUnreviewedMessagesData(null));
    }

    //DigiConso
    public void setIdCodOffre(@Nullable String idCodeOffre) {
        // Must be set before getAccounts or callPostToken, because both pass it to the view or the
        // token request.
        this.idCodeOffre = idCodeOffre;
    }

    @Override
    public void getAccounts(@NotNull String accountKey) {
        // Looks up eligible accounts for the current profile's contract number; accountKey is only
        // passed through to the next steps.
        start(TAG_GET_ACCOUNTS,
                digiconDelegate.getAccountCreditsSingle(this, (userSession.getCurrentProfile().getContractNumber())),
                (view, items) -> onGetAccountsSuccess(view, items, accountKey),
                this::onGetAccountsError);
    }

    public void onGetAccountsSuccess(@NonNull ChooserConsoCreditContract.ChooserConsoCreditView view,
                                     @NonNull EligibleDigiconsoAccountsQuery.Data items,
                                     @NonNull String accountKey) {
        view.hideProgressDialog();

        // Zero accounts shows an error without a cause, one account goes straight to the token
        // request, and more accounts are listed for the user to choose.
        int accountsSize = items.getGetEligibleDigiconsoAccounts().getAccounts().size();
        if (accountsSize == 0) {
            view.showError(null);
        } else if (accountsSize == 1) {
            callPostToken(DigiconsoAccountViewModel.build(context, items.getGetEligibleDigiconsoAccounts().getAccounts().get(0)),
                    accountKey
            );
        } else {
            view.displayAccounts(DigiconsoAccountViewModel.buildAccounts(context,
                    items.getGetEligibleDigiconsoAccounts().getAccounts()),
                    accountKey,
                    idCodeOffre
            );
        }
    }

    public void onGetAccountsError(@NonNull ChooserConsoCreditContract.ChooserConsoCreditView view,
                                   @NonNull Throwable throwable) {
        view.hideProgressDialog();
        view.showError(throwable);
    }

    @Override
    public void callPostToken(@NotNull DigiconsoAccountViewModel account, @NotNull String accountKey) {
        // The last value joins account and key letter, e.g. "123" and "K" give "123K".
        DigiconsoData digiconsoData = new DigiconsoData(accountKey,
                idCodeOffre,
                account.getAgenceGestion(),
                account.getAgency(),
                account.getAccount(),
                account.getAccount() + account.getKeyLetter());

        start(TAG_POST_TOKEN,
                digiconDelegate.postTokenSingle(this, digiconsoData),
                this::onTokenSuccess,
                this::onTokenError
        );
    }

    @VisibleForTesting
    public void onTokenSuccess(ChooserConsoCreditContract.ChooserConsoCreditView view,
                        DigiconsoSubscriptionRedirectInfosQuery.Data items) {
        view.hideProgressDialog();
        // Opens the subscription web view with the URL and token from the reply.
        view.displayWebViewDigiconso(items.getGetDigiconsoSubscriptionRedirectInfos().getDigiconsoSubscription().getUrl(),
                items.getGetDigiconsoSubscriptionRedirectInfos().getDigiconsoSubscription().getNniHmiToken());
    }

    @VisibleForTesting
    public void onTokenError(ChooserConsoCreditContract.ChooserConsoCreditView view, Throwable throwable) {
        view.hideProgressDialog();
        view.showErrorToken(throwable);
    }
}
