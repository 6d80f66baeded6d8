/*
 * Downloads news for one profile from several web services, merges them, stores them per profile
 * through NewsDao, removes expired entries, picks one dialog box to cache for display, and then
 * adds locally built messages. start chains these steps in a fixed order, and startMileRixNews
 * runs a shorter chain with only the MileRix source. Each fetch or database step turns its own
 * errors into an empty default or a completion, so one failing source or write does not stop the
 * rest. startNews runs a chain on the io scheduler and tracks it in a shared CompositeDisposable
 * that stop disposes. When a chain completes, startNews emits RECEIVER_EVENT_IN_APP_SUCCESS on
 * behaviorSubject.
 */
package fr.caldetro.android.customerarea.core.common.managers.news;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.R;
import fr.caldetro.android.customerarea.core.common.helper.NewsFeedHelper;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.models.dialogbox.DialogBoxItem;
import fr.caldetro.android.customerarea.core.common.models.dialogbox.DialogBoxType;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.common.models.enums.NewsFeedItemOrigin;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.data.milerix.model.push.InAppPushEntry;
import fr.caldetro.android.customerarea.core.database.daos.NewsDao;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.CMSDialogBox;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedCmsMessageItem;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedItem;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedMessageItem;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsInfoWrapper;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.SynthesisNewsItem;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.newsfeed.NumberOfUnreviewedMessagesQuery;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class NewsDownloader
{
    /**
     * Value emitted on behaviorSubject each time a download chain started by startNews completes.
     */
    public static final String RECEIVER_EVENT_IN_APP_SUCCESS = "receiver_event_in_app_success";

    // region instance variables
    public BehaviorSubject<String> behaviorSubject = BehaviorSubject.create();
	public Context context;
	public NewsDao newsDao;
	public UserSession userSession;
    public CachesProvider cachesProvider;
    public WSRequestManager wsRequestManager;
    public AccessRightManager accessRightManager;

    /**
     * Created lazily by getCompositeDisposable and shared by every chain started through
     * startNews, so one stop call cancels all of them.
     */
    public CompositeDisposable compositeDisposable;

    @SuppressWarnings("PublicField")
    public NewsLocalBuilder newsLocalBuilder;

    public NewsDownloader(Context context,
                          UserSession userSession,
                          NewsDao newsDao,
                          CachesProvider cachesProvider,
                          WSRequestManager wsRequestManager,
                          NewsLocalBuilder newsLocalBuilder,
                          AccessRightManager accessRightManager)
	{
		this.context = context;
		this.newsDao = newsDao;
		this.userSession = userSession;
        this.cachesProvider = cachesProvider;
        this.wsRequestManager = wsRequestManager;
        this.newsLocalBuilder = newsLocalBuilder;
        this.accessRightManager = accessRightManager;
	}

	public void stop()
	{
        // Does nothing if no chain was ever started or the set is already disposed; the next
        // startNews gets a fresh set from getCompositeDisposable.
        if (compositeDisposable == null || compositeDisposable.isDisposed()) return;
        compositeDisposable.dispose();
	}

    public void start(@NonNull String profileIdentifier,
                      boolean isPersisted,
                      @NonNull String currentLCLEnvironnement,
                      @NonNull String currentMileRixEnvironnement)
    {
        // The order matters: profile cleanup runs before any save, and handleNewsReceived stores
        // the downloaded news and dialog boxes before setupDialogBox reads them back from the
        // database. fetchNewsObservable never errors, so the chain still reaches the dialog box
        // and local news steps when every fetch fails; the null lists in that fallback wrapper are
        // then skipped by the save steps.
        startNews(cleanUnmemorizedProfiles()
                .andThen(fetchNewsObservable(currentLCLEnvironnement, currentMileRixEnvironnement))
                .flatMapCompletable(wrapper -> handleNewsReceived(profileIdentifier, isPersisted, wrapper))
                .andThen(setupDialogBox(profileIdentifier, isPersisted))
                .andThen(generateLocalNewsObservable()));
    }


    @NonNull
    public final Completable handleNewsReceived(@NonNull String profileIdentifier,
                                          boolean isPersisted,
                                          @NonNull NewsInfoWrapper wrapper)
    {
        // fromAction delays the cache write until subscription. The count is stored even when it
        // is null from the fallback wrapper. Saves come before cleaning so that items which have
        // already expired are removed straight away. The clean steps use the session's current
        // profile, not profileIdentifier.
        return Completable.fromAction(() -> cachesProvider.getSessionCache()
                .getNewsFeedCache().setNumberOfUnreviewedMessagesData(wrapper.getNumberOfUnreviewedMessagesData()))
                .andThen(saveNews(profileIdentifier, isPersisted, wrapper.getNewsFeedList(), wrapper.getSynthesisNewsList()))
                .andThen(cleanNewsFeed())
                .andThen(cleanSynthesisNewsFeed())
                .andThen(saveDialogBoxes(profileIdentifier, isPersisted, wrapper.getDialogBoxList()))
                .andThen(cleanDialogBoxes());
    }

    @NonNull
    public final Completable generateLocalNewsObservable()
    {
        // Local messages are built only after the downloaded ones are stored, each step through
        // the shared NewsLocalBuilder.
        return newsLocalBuilder
                .addInOneClickBalanceInformationMessageIfNeeded()
		        .andThen(newsLocalBuilder.addProfileCreationIncitementMessageIfNeeded());
    }

    public void startMileRixNews(@NonNull String profileIdentifier,
                                   boolean isPersisted,
                                   @NonNull String currentLCLEnvironnement,
                                   @NonNull String currentMileRixEnvironnement)
    {
        // Marks every MileRix item as dialog-displayed before storing it. A dialog box is then
        // written straight to the session cache and not flagged in the database, unlike the path
        // in setupDialogBox.
        startNews(getMileRixNewsSingle(currentLCLEnvironnement, currentMileRixEnvironnement)
                .map(NewsDownloader::setMileRixNewsDialogBoxDisplayed)
                .flatMapCompletable(newsFeedItemList ->
                {
                    // Counting stops once it passes 1. With five items that ask for a dialog box,
                    // the loop breaks at 2, so the quantity string gets 1 or 2 however many items
                    // there are.
                    int unreadNews = 0;
                    for (NewsFeedItem item : newsFeedItemList)
                    {
                        if (item.showDialogBox()) unreadNews++;
                        if (unreadNews > 1) break;
                    }

                    if (unreadNews > 0)
                    {
                        String title = context.getResources().getQuantityString(R.plurals.dialogbox_newsfeed_title, unreadNews);
                        String message = context.getString(R.string.dialogbox_newsfeed_message);
                        // Same title, message, link and type that setupDialogBox builds for
                        // news-driven dialog boxes.
                        DialogBoxItem dialogBox = new DialogBoxItem(title, message, "lcl://fil_activite", 1);
                        cachesProvider.getSessionCache().getDialogBoxCache().setDialogBoxItem(dialogBox);
                    }

                    // The MileRix source has no synthesis news, so null makes saveSynthesisNews
                    // skip that write.
                    return saveNews(profileIdentifier, isPersisted, newsFeedItemList, null);
                }));
    }

    @NonNull
    public final Completable setupDialogBox(@NonNull String profilIdentifier,
                                       boolean isPersisted)
    {
        // Each database read falls back to an empty list on error, so zip always produces an item.
        // Stored news that asks for a dialog box takes priority over stored standalone boxes, and
        // only the first standalone box is used.
        return Single.zip(
                        newsDao.getDialogBoxes(profilIdentifier).onErrorReturnItem(new ArrayList<>()),
                        newsDao.getNewsItemsWithDialogBox(profilIdentifier).onErrorReturnItem(new ArrayList<>()),
                        (dialogBoxes, newsToShowDialog) ->
                        {
                            // Used when both lists are empty; the isValid check below decides
                            // whether anything is cached or recorded.
                            DialogBoxItem dialogBox = new DialogBoxItem();

                            if (!newsToShowDialog.isEmpty())
                            {
                                int unreadNews = newsToShowDialog.size();
                                String title = context.getResources().getQuantityString(R.plurals.dialogbox_newsfeed_title, unreadNews);
                                String message = context.getString(R.string.dialogbox_newsfeed_message);
                                dialogBox = new DialogBoxItem(title, message, "lcl://fil_activite", 1);
                            }
                            else if (!dialogBoxes.isEmpty()) dialogBox = dialogBoxes.get(0);

                            return dialogBox;
                        })
                .flatMapCompletable(dialogBoxItem ->
                {
                    if (!dialogBoxItem.isValid()) return Completable.complete();

                    cachesProvider.getSessionCache().getDialogBoxCache().setDialogBoxItem(dialogBoxItem);

                    // After caching, records that the box was shown, using the dao call that
                    // matches its type: news-based types update the profile's news, and standalone
                    // types update that one box. Any other type is cached but not recorded.
                    switch (dialogBoxItem.getType())
                    {
                        case DialogBoxType.DB1_NEWS_MILERIX:
                        case DialogBoxType.DB1_NEWS_CMS:
                            return newsDao.setDialogBoxesDisplayedForNews(profilIdentifier);
                        case DialogBoxType.DB2_AUTOGENERATED:
                        case DialogBoxType.DB2_CMS:
                            return newsDao.setDialogBoxDisplayed(profilIdentifier, isPersisted, dialogBoxItem);
                        default:
                            return Completable.complete();
                    }
                });
    }

    /**
     * Work runs on the io scheduler and the terminal events arrive on the main thread. The
     * disposable is added to the shared set so that stop can cancel the chain. Only completion
     * emits the success event; onError emits nothing.
     */
    public final void startNews(@NonNull Completable completable)
    {
        completable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onComplete()
                    {
                        behaviorSubject.onNext(RECEIVER_EVENT_IN_APP_SUCCESS);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                    }
                });
    }

    @NonNull
    public final CompositeDisposable getCompositeDisposable()
    {
        // A disposed CompositeDisposable disposes anything added to it at once, so a new one is
        // created after stop; otherwise later chains would be cancelled as soon as they subscribe.
        if (compositeDisposable == null || compositeDisposable.isDisposed()) compositeDisposable = new CompositeDisposable();
        return compositeDisposable;
    }

    /**
     * Changes the items in place and returns the same list instance, so it can be used directly in
     * map.
     */
    public static List<NewsFeedItem> setMileRixNewsDialogBoxDisplayed(@NonNull List<NewsFeedItem> newsFeedList)
    {
        for (NewsFeedItem item : newsFeedList) item.setDialogBoxDisplayed(true);
        return newsFeedList;
    }

	// region WS
	@NonNull
    public final Single<NewsInfoWrapper> fetchNewsObservable(@NonNull String currentLCLEnvironnement,
                                                        @NonNull String currentMileRixEnvironnement)
    {
        // zip waits for all five sources. Each source already replaces its own errors with an
        // empty default, so one failing service still lets the others through. The outer fallback
        // covers errors raised while merging, and gives a wrapper whose fields are all null.
        return Single.zip(
                        getNewsFeedSingle(),
                        getNewsCmsSingle(),
                        getMileRixNewsSingle(currentLCLEnvironnement, currentMileRixEnvironnement),
                        getDialogBoxCMSSingle(),
                        getNumberOfUnreviewedMessagesSingle(),
                        (newsFeedMessageItemList, newsFeedCmsMessageItemList, newsFeedItemList, dialogBoxList, numberOfUnreviewedMessagesData) ->
                        {
                            // Feed order is web-service messages, then CMS messages, then MileRix
                            // items. The current profile passed to the builders may be null.
                            List<NewsFeedItem> newsFeedList = new ArrayList<>();
                            newsFeedList.addAll(NewsFeedHelper.buildNewsFeedFromMessage(context, newsFeedMessageItemList));
                            newsFeedList.addAll(NewsFeedHelper.buildNewsFeedFromCmsMessage(newsFeedCmsMessageItemList, getCurrentProfile()));
                            newsFeedList.addAll(newsFeedItemList);
                            // Removes null entries that the builders may return, before anything
                            // is stored.
                            newsFeedList.removeAll(Collections.singleton(null));

                            List<SynthesisNewsItem> synthesisNewsList = NewsFeedHelper.buildNewsSynthesisFromMessage(newsFeedCmsMessageItemList, getCurrentProfile());
                            synthesisNewsList.removeAll(Collections.singleton(null));

                            return new NewsInfoWrapper(newsFeedList, synthesisNewsList, dialogBoxList, numberOfUnreviewedMessagesData);
                        })
                .onErrorReturnItem(new NewsInfoWrapper(null, null, null, null));
    }

    @NonNull
    public final Completable saveNews(@NonNull String profilIdentifier,
                                 boolean isPersisted,
                                 @Nullable List<NewsFeedItem> newsFeedList,
                                 @Nullable List<SynthesisNewsItem> synthesisNews)
    {
        // Profile cleanup runs before every save, so within start it runs twice: once at the head
        // of the chain and again here.
        return cleanUnmemorizedProfiles()
                .andThen(saveNewsFeed(profilIdentifier, isPersisted, newsFeedList))
                .andThen(saveSynthesisNews(profilIdentifier, isPersisted, synthesisNews));
    }

    @NonNull
    public final Completable saveNewsFeed(@NonNull String profilIdentifier,
                                     boolean isPersisted,
                                     @Nullable List<NewsFeedItem> newsFeedList)
    {
        // A null or empty list skips the database entirely. A write error is swallowed so that the
        // later save and clean steps still run.
        if (newsFeedList == null || newsFeedList.isEmpty())
        {
            return Completable.complete();
        }

        return newsDao.saveNewsFeed(profilIdentifier, isPersisted, newsFeedList)
                .onErrorComplete(throwable -> true);
    }

    @NonNull
    public final Completable cleanUnmemorizedProfiles()
    {
        return newsDao.cleanUnmemorizedProfilesData()
                .onErrorComplete(throwable -> true);
    }

    public final Completable saveSynthesisNews(@NonNull String profilIdentifier,
                                          boolean isPersisted,
                                          @Nullable List<SynthesisNewsItem> synthesisNews)
    {
        // Same rule as saveNewsFeed: nothing to write on null or empty, and write errors complete
        // quietly.
        if (synthesisNews == null || synthesisNews.isEmpty())
        {
            return Completable.complete();
        }

        return newsDao.saveSynthesisNews(profilIdentifier, isPersisted, synthesisNews)
                .onErrorComplete(throwable -> true);
    }

    @NonNull
	public final Completable saveDialogBoxes(@NonNull final String profilIdentifier,
                                        boolean isPersisted,
                                        @Nullable List<CMSDialogBox> dialogBoxList)
	{
	    if(dialogBoxList == null || dialogBoxList.isEmpty())
        {
            return Completable.complete();
        }

	    List<DialogBoxItem> dialogBoxItemList = new ArrayList<>();
        for (CMSDialogBox dialogBox : dialogBoxList)
        {
            // Keeps only boxes with a positive start date, a positive end date and a non-empty
            // message; for example, a box with start date 0 is dropped. If every box is filtered
            // out, an empty list still goes to the dao.
            if (!(dialogBox.getStartDate() <= 0 || dialogBox.getEndDate() <= 0 || TextUtils.isEmpty(dialogBox.getMessage())))
            {
                DialogBoxItem item = new DialogBoxItem(dialogBox.getTitle(), dialogBox.getMessage(), dialogBox.getLink(), dialogBox.getType());
                item.setEndDate(dialogBox.getEndDate());
                item.setStartDate(dialogBox.getStartDate());

                dialogBoxItemList.add(item);
            }
        }

        return newsDao.saveDialogBoxes(profilIdentifier, isPersisted, dialogBoxItemList)
                .onErrorComplete(throwable -> true);
    }

    @NonNull
    public final Single<List<CMSDialogBox>> getDialogBoxCMSSingle()
    {
        List<CMSDialogBox> dialogBoxCMSList = new ArrayList<>();

        // Unlike the other sources, this fetch has no access-right check; an error becomes an
        // empty list.
        return wsRequestManager.getNewsRequest()
                .getDialogBoxMessages()
                .onErrorReturn(throwable -> dialogBoxCMSList);
    }

    @NonNull
    public final Single<List<NewsFeedMessageItem>> getNewsFeedSingle()
    {
        List<NewsFeedMessageItem> newsFeedList = new ArrayList<>();

        // Without the right, an empty list is returned at once and no request is made; with it,
        // request errors also become an empty list.
        if (accessRightManager.checkGlobalNewAccessRight(AccessRight.WS_RECUP_MESSAGE).hasAccess())
        {
            return wsRequestManager.getNewsRequest()
                    .getNewsFeed()
                    .onErrorReturnItem(newsFeedList);
        }

        return Single.just(newsFeedList);
    }

    @NonNull
    public final Single<List<NewsFeedCmsMessageItem>> getNewsCmsSingle()
    {
        List<NewsFeedCmsMessageItem> newsFeedList = new ArrayList<>();

        // Same pattern as getNewsFeedSingle, gated by a different access right.
        if (accessRightManager.checkGlobalNewAccessRight(AccessRight.CMS_ACTUALLY).hasAccess())
        {
            return wsRequestManager.getNewsRequest()
                    .getNewsCMS()
                    .onErrorReturnItem(newsFeedList);
        }

        return Single.just(newsFeedList);
    }

    @NonNull
    public final Single<List<NewsFeedItem>> getMileRixNewsSingle(@NonNull String currentLCLEnvironnement,
                                                              @NonNull String currentMileRixEnvironnement)
    {
        List<NewsFeedItem> newsFeedList = new ArrayList<>();

        // Besides building feed items, this fetch has a side effect: it rewrites the unread
        // publication badges on the current profile's entries. The current profile passed to the
        // request may be null.
        if (accessRightManager.checkGlobalNewAccessRight(AccessRight.APPS_PANEL).hasAccess())
        {
            return wsRequestManager.getNewsRequest()
                    .getNewsMileRix(getCurrentProfile(), currentLCLEnvironnement, currentMileRixEnvironnement)
                    .map(newsFeedMileRixItems ->
                    {
                        List<NewsFeedItem> newsItems = buildNewsFeedFromInAppPushEntries(newsFeedMileRixItems);

                        Profile currentProfile = getCurrentProfile();
                        if (currentProfile != null)
                        {
                            // The copy keeps the profile's own map untouched until the result is
                            // applied. The old "messagerie" count is dropped and rebuilt from the
                            // current entries only. For example, if the stored count is 3 and two
                            // entries target "messagerie", the result is 2.
                            Map<String, Integer> tmpPublications = new HashMap<>(currentProfile.getUnreadPublications());
                            tmpPublications.remove("messagerie");
                            tmpPublications = buildMenuBadgesFromInAppPushEntries(tmpPublications, newsFeedMileRixItems);
                            setupProfileMileRixUnreadPublications(tmpPublications);
                        }

                        return newsItems;
                    })
                    .onErrorReturnItem(newsFeedList);
        }

        return Single.just(newsFeedList);
    }

    @NonNull
    public final Single<NumberOfUnreviewedMessagesQuery.Data> getNumberOfUnreviewedMessagesSingle()
    {
        // A count of zero is the default, both when the right is missing and when the request
        // fails.
        NumberOfUnreviewedMessagesQuery.Data numberOfUnreviewedMessagesData = new NumberOfUnreviewedMessagesQuery.Data(0);

        if (accessRightManager.checkGlobalNewAccessRight(AccessRight.ALERT).hasAccess())
        {
            return wsRequestManager.getNewsFeedRequest()
                    .getNumberOfUnreviewedMessages()
                    .onErrorReturnItem(numberOfUnreviewedMessagesData);
        }

        return Single.just(numberOfUnreviewedMessagesData);
    }
    // endregion

    // region clean
    @NonNull
    public final Completable cleanNewsFeed()
    {
        // Without a current profile, no cleaning is done.
        if (!hasConnectedProfile()) return Completable.complete();

        String profilIdentifier = getCurrentProfile().getIdentifier();

        // The first onErrorComplete lets the feed cleanup still run when the checkbook cleanup
        // fails; the second one swallows errors from either step.
        return newsDao.cleanExpiredCheckbooksWithdrawal(profilIdentifier)
                .onErrorComplete()
                .andThen(newsDao.cleanExpiredItemsFromNewsFeed(profilIdentifier))
                .onErrorComplete();
    }
    @NonNull
    public final Completable cleanSynthesisNewsFeed()
    {
        if (!hasConnectedProfile()) return Completable.complete();

        String profilIdentifier = getCurrentProfile().getIdentifier();

        return newsDao.cleanExpiredItemsFromSynthesisNews(profilIdentifier)
                .onErrorComplete();
    }

    @NonNull
    public final Completable cleanDialogBoxes()
    {
        if (!hasConnectedProfile()) return Completable.complete();

        String profilIdentifier = getCurrentProfile().getIdentifier();

        return newsDao.cleanExpiredDialogBoxItems(profilIdentifier)
                .onErrorComplete();
    }
    // endregion

    // region build from WS
    @NonNull
    public final List<NewsFeedItem> buildNewsFeedFromInAppPushEntries(@NonNull List<InAppPushEntry> newsFeedMileRixItems)
    {
        List<NewsFeedItem> newsItems = new ArrayList<>();

        for (InAppPushEntry entry : newsFeedMileRixItems)
        {
            // Only the first action supplies the link and the custom parameters; an entry with no
            // actions keeps both null.
            String ctaLink = null;
            Map<String, String> persoParams = null;
            if (!entry.getActions().isEmpty())
            {
                ctaLink = entry.getActions().get(0).getValue();
                persoParams = entry.getActions().get(0).getAdditionalProperties();
            }

            // A missing picto type falls back to 0.
            int pictoType = 0;
            if (entry.getTypePicto() != null) pictoType = entry.getTypePicto();

            // Every item is stamped with the time it was built, so the timestamp is the download
            // time and is the same within a few milliseconds for one batch.
            DateTime cal = new DateTime();
            NewsFeedItem newsItem = new NewsFeedItem(cal.getMillis(),
                    entry.getTemplateType(),
                    entry.getContent(),
                    ctaLink,
                    persoParams,
                    pictoType,
                    entry.getIdCampagne(),
                    NewsFeedItemOrigin.AP_WS,
                    entry.getDialogBox());

            newsItem.setPushId(entry.getIdPush());
            newsItems.add(newsItem);
        }

        return newsItems;
    }

    @NonNull
    public final Map<String, Integer> buildMenuBadgesFromInAppPushEntries(@NonNull Map<String, Integer> tmpPublications,
                                                                     @NonNull List<InAppPushEntry> newsFeedMileRixItems)
    {
        // Counts the entries placed at "messagerie" into the given map and returns that same map.
        // Entries with other placements leave it unchanged.
        for (InAppPushEntry entry : newsFeedMileRixItems)
        {
            if (entry.getPlacePastille().equals("messagerie"))
            {
                Integer unreadPublications = tmpPublications.get(entry.getPlacePastille());
                if (unreadPublications == null) unreadPublications = 0;

                unreadPublications++;
                tmpPublications.put(entry.getPlacePastille(), unreadPublications);
            }
        }

        return tmpPublications;
    }

    public final void setupProfileMileRixUnreadPublications(@NonNull Map<String, Integer> tmpPublications)
    {
        // With no current profile, the badges are not applied anywhere.
        if (!hasConnectedProfile()) return;

        // The same map instance is set on every profile sharing the current identifier, including
        // profiles that are not persisted.
        List<Profile> profileOfCurrentSession = userSession.getProfilesFromIdIncludingNotPersisted(getCurrentProfile().getIdentifier());
        for (Profile profile : profileOfCurrentSession)
        {
            profile.setUnreadPublications(tmpPublications);
        }
    }
    // endregion

    // region helpers
    public final Profile getCurrentProfile()
    {
        return userSession.getCurrentProfile();
    }

    public final boolean hasConnectedProfile()
    {
        return getCurrentProfile() != null;
    }

    public BehaviorSubject<String> getBehaviorSubject(){return behaviorSubject;}
    // endregion
}
