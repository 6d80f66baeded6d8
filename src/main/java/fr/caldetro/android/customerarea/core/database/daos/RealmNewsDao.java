/*
 * Keeps each profile's news feed items, zone-based synthesis news and dialog boxes in Realm,
 * converting between app models and DatabaseObject rows with the generic helpers at the top.
 * Writes that take app models convert them inside Single.fromCallable, then do all Realm work in
 * one RealmService.realmAsCompletable block. Reads go through RealmService.realmAsSingle and are
 * mapped back with getAppObjects. Two write styles coexist, and the choice decides whether stored
 * fields survive a save: insert keeps a stored row whose primary key already exists, while
 * insertOrUpdate replaces it. Every query is restricted by profileIdentifier, except the cleanup
 * of unsaved profiles, which filters on profileSaved.
 */
package fr.caldetro.android.customerarea.core.database.daos;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.models.dialogbox.DialogBoxItem;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.database.models.DatabaseObject;
import fr.caldetro.android.customerarea.core.database.models.DialogBoxDB;
import fr.caldetro.android.customerarea.core.database.models.NewsItemDB;
import fr.caldetro.android.customerarea.core.database.models.SynthesisNewsItemDB;
import fr.caldetro.android.customerarea.core.database.services.RealmService;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedItem;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedItemType;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.SynthesisNewsItem;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Period;

/**
 * Implémentation de NewsDao avec Realm
 */
public class RealmNewsDao implements NewsDao {

    /**
     * Every operation passes this to RealmService, and the class keeps no Realm instance of its
     * own. Each operation reads the field when it builds its Realm call.
     */
    public RealmConfiguration mRealmConfiguration;

    public RealmNewsDao(RealmConfiguration realmConfiguration) {
        mRealmConfiguration = realmConfiguration;
    }

    /**
     * Creates an empty DB object through the class's public no-argument constructor, to serve as
     * the target of fromAppModel. Any reflection failure, such as a missing or non-public
     * constructor, is logged and yields null instead of an exception.
     */
    @Nullable
    public final <D extends DatabaseObject> D getObject(Class<D> clazz) {
        try {
            return clazz.getConstructor().newInstance();
        } catch (Exception e) {
            GlobalLogger.log(e);
            return null;
        }
    }

    /**
     * Converts app models to DB objects in input order, using one fresh instance per item. When
     * getObject returns null the item is dropped, so a class that cannot be instantiated gives an
     * empty list rather than an error. An empty input also gives an empty list.
     */
    public final <T, D extends DatabaseObject<T>> List<D> getDbObjects(Class<D> dbClass,
                                                                  @NonNull String profileIdentifier,
                                                                  boolean profileSaved,
                                                                  @NonNull List<T> objects) {
        List<D> dbObjects = new ArrayList<>();
        for (T appObject : objects) {
            D d = getObject(dbClass);
            if (d != null) {
                // The result of fromAppModel is cast back to D and added as it is; the same
                // profileIdentifier and profileSaved values are passed for every item in the
                // batch.
                D dbObject = (D) d.fromAppModel(profileIdentifier, profileSaved, appObject);
                dbObjects.add(dbObject);
            }
        }
        return dbObjects;
    }

    /**
     * Converts DB rows back to app models in the same order. Rows whose toAppModel returns null
     * are left out, so the result can be shorter than the input.
     */
    public final <A, D extends DatabaseObject<A>> List<A> getAppObjects(@NonNull List<D> objects) {
        List<A> appObjects = new ArrayList<>();
        for (D o : objects) {
            A appObject = o.toAppModel();
            if (appObject != null)
                appObjects.add(appObject);
        }
        return appObjects;
    }

    /**
     * Adds one row. When its primary key is already stored, Realm's
     * RealmPrimaryKeyConstraintException is logged and swallowed, which leaves the stored row
     * untouched and lets the caller's loop continue with the next object. It is called only with
     * the Realm handed to realmAsCompletable blocks.
     */
    public final <D extends RealmObject & DatabaseObject> void insert(@NonNull Realm realm, @NonNull D object) {
        try {
            realm.insert(object);
        } catch (RealmPrimaryKeyConstraintException e) {
            GlobalLogger.log(e);
        }
    }

    /**
     * Converts the incoming items, then, in a single Realm block, rewrites the ids of the
     * profile's stored items to the current format before inserting the new items. Because insert
     * never overwrites, an incoming item whose id is already stored is skipped and the stored row
     * keeps its fields.
     */
    @Override
    public Completable saveNewsFeed(@NonNull String profileIdentifier, boolean profileSaved, @NonNull List<NewsFeedItem> newsFeed) {
        // Conversion runs in fromCallable, before the Realm block, so an exception thrown while
        // converting ends the Completable with an error before anything is written.
        return Single.fromCallable(() -> getDbObjects(NewsItemDB.class, profileIdentifier, profileSaved, newsFeed))
                .flatMapCompletable(newsFeedDB -> RealmService.realmAsCompletable(mRealmConfiguration,
                        realm -> {
                            // mettre à jour les identifiants des message déjà en base de données, mais avec l'ancien format
                            List<NewsItemDB> oldNewsFeedList = realm.where(NewsItemDB.class)
                                    .and().equalTo("profileIdentifier", profileIdentifier)
                                    .findAll();
                            for (NewsItemDB oldItem : oldNewsFeedList) {
                                if (oldItem != null) {
                                    // A managed row's primary key cannot be changed in place, so
                                    // the row is copied to an unmanaged object, given the new id,
                                    // inserted, and only then deleted. Deleting first would
                                    // invalidate the row before it could be copied. If a row with
                                    // the new id already exists, insert skips the copy but the old
                                    // row is still deleted.
                                    final String id = oldItem.generateId();
                                    // est-ce que l'identifiant correspond à l'ancien format qui est différent du nouveau ?
                                    if (!id.equals(oldItem.getID())) {
                                        // copier le message
                                        NewsItemDB copyNewsItem = realm.copyFromRealm(oldItem);
                                        // changer l'identifiant de la copie
                                        copyNewsItem.setID(id);
                                        // ajout de la copie en base de données
                                        insert(realm, copyNewsItem);
                                        // supression du message avec l'ancien identifiant
                                        oldItem.deleteFromRealm();
                                    }
                                }
                            }

                            // Ajout du fil d'actualités
                            for (NewsItemDB newsItemDB : newsFeedDB) {
                                // This runs after the id rewrite, so incoming items are checked
                                // for duplicates against ids already in the current format.
                                insert(realm, newsItemDB);
                            }
                            return null;
                        }));
    }

    /**
     * Converts and inserts a single item; an item whose id is already stored is skipped by insert,
     * and the stored row is kept.
     */
    @Override
    public Completable addNewsItem(@NonNull String profileIdentifier, boolean profileSaved, @NonNull NewsFeedItem newsFeedItem) {
        return Single.fromCallable(() -> new NewsItemDB().fromAppModel(profileIdentifier, profileSaved, newsFeedItem))
                .flatMapCompletable(newsItemDB -> RealmService.realmAsCompletable(mRealmConfiguration,
                        realm -> {
                            insert(realm, newsItemDB);
                            return null;
                        }));
    }

    /**
     * Unlike saveNewsFeed, insertOrUpdate replaces every stored row that shares an id with an
     * incoming item, overwriting all of its fields with the converted values, and inserts the
     * others. No old-format id rewrite is done here.
     */
    @Override
    public Completable updateNewsFeed(@NonNull String profileIdentifier, boolean profileSaved, @NonNull List<NewsFeedItem> newsFeed) {
        return Single.fromCallable(() -> getDbObjects(NewsItemDB.class, profileIdentifier, profileSaved, newsFeed))
                .flatMapCompletable(newsFeedDB -> RealmService.realmAsCompletable(mRealmConfiguration,
                        realm -> {
                            // Mise à jour du fil d'actualités
                            realm.insertOrUpdate(newsFeedDB);
                            return null;
                        }));
    }

    /**
     * Marks the profile's unread, non-removed items as read in two Realm calls. The first only
     * reads the matching rows, which are turned into app models, flagged as read and rebuilt as DB
     * objects; the second writes them back by id with insertOrUpdate. The rebuilt rows are made
     * with the caller's profileSaved argument rather than the value stored before. With no unread
     * items, an empty list is written and nothing changes.
     */
    @Override
    public Completable updateNewsFeedAsRead(@NonNull String profileIdentifier, boolean profileSaved) {
        return RealmService.realmAsSingle(mRealmConfiguration, realm -> realm.where(NewsItemDB.class)
                .and().equalTo("profileIdentifier", profileIdentifier)
                .and().equalTo("removed", false)
                .and().equalTo("read", false)
                .findAll())
                .map(this::getAppObjects)
                .map(newsFeed -> {
                    for (NewsFeedItem item :
                            newsFeed) {
                        item.setRead(true);
                    }
                    return newsFeed;
                })
                .map(newsFeed -> getDbObjects(NewsItemDB.class, profileIdentifier, profileSaved, newsFeed))
                .flatMapCompletable(newsFeedDB -> RealmService.realmAsCompletable(mRealmConfiguration,
                        realm -> {
                            // Mise à jour du fil d'actualités
                            realm.insertOrUpdate(newsFeedDB);
                            return null;
                        }));
    }

    /**
     * Returns the profile's non-removed items with the newest date first; items with the same date
     * are ordered by startDate, newest first.
     */
    @Override
    public Single<List<NewsFeedItem>> getNewsFeed(@NonNull String profileIdentifier) {
        return RealmService.realmAsSingle(mRealmConfiguration,
                realm -> realm.where(NewsItemDB.class)
                        .and().equalTo("profileIdentifier", profileIdentifier)
                        .and().equalTo("removed", false)
                        .sort("date", Sort.DESCENDING, "startDate", Sort.DESCENDING)
                        .findAll()
        )
                .map(this::getAppObjects);
    }

    /**
     * Counts unread, non-removed items. Realm's count() returns a long, which is narrowed to int.
     */
    @Override
    public Single<Integer> countUnreadNews(@NonNull String profileIdentifier) {
        return RealmService.realmAsSingle(mRealmConfiguration,
                realm -> (int) realm.where(NewsItemDB.class)
                        .and().equalTo("profileIdentifier", profileIdentifier)
                        .and().equalTo("read", false)
                        .and().equalTo("removed", false)
                        .count());
    }

    /**
     * Clears the link of checkbook-withdrawal items that are more than 7 whole days old; the items
     * themselves are kept. Only items that still have a non-empty link are read. The type is
     * matched on the enum ordinal, so reordering the NewsFeedItemType constants changes which
     * stored items match. Example: an item dated 8 days ago gives days = 8 > 7 and loses its link,
     * while one dated exactly 7 days ago keeps it.
     */
    @Override
    public Completable cleanExpiredCheckbooksWithdrawal(@NonNull String profileIdentifier) {
        return RealmService.realmAsSingle(mRealmConfiguration, realm -> realm.where(NewsItemDB.class)
                .and().equalTo("profileIdentifier", profileIdentifier)
                .and().equalTo("type", NewsFeedItemType.CHECKBOOK_WITHDRAWAL_IN_AGENCY.ordinal())
                .and().isNotNull("linkValue")
                .and().isNotEmpty("linkValue")
                .findAll())
                .flatMapCompletable(newsFeedList -> {
                    for (NewsItemDB item : newsFeedList) {
                        DateTime currentDate = new DateTime();
                        DateTime startDate = new DateTime(item.getDate());
                        int days = Days.daysBetween(startDate, currentDate).getDays();
                        if (days > 7) {
                            item.setLinkValue(null);
                        }
                    }
                    return Completable.complete();
                });
    }

    /**
     * Deletes the profile's items that are at least 3 months old, removed ones included. Rows are
     * read oldest date first, so the loop can stop at the first item younger than 3 months, since
     * every later row is at least as recent. Example: an item 3 months and 2 days old gives a
     * period of 3 months and is deleted, while one 2 months and 29 days old gives 2 months and
     * ends the loop. The years test covers ages such as 1 year 1 month, where the months field
     * alone is below 3.
     */
    @Override
    public Completable cleanExpiredItemsFromNewsFeed(@NonNull String profileIdentifier) {
        return RealmService.realmAsCompletable(mRealmConfiguration,
                realm -> {
                    RealmResults<NewsItemDB> newsFeed = realm.where(NewsItemDB.class)
                            .and().equalTo("profileIdentifier", profileIdentifier)
                            .sort("date", Sort.ASCENDING)
                            .findAll();
                    DateTime currentDate = new DateTime();
                    for (NewsItemDB item : newsFeed) {
                        if (item != null) {
                            Period itemPeriod = new Period(new DateTime(item.getDate()), currentDate);
                            // si le message date de plus de 3 mois, le supprimer de la BD
                            if (itemPeriod.getYears() > 0 || itemPeriod.getMonths() >= 3) {
                                item.deleteFromRealm();
                            }
                            // sinon, sortir de la boucle
                            else {
                                break;
                            }
                        }
                    }
                    return null;
                });
    }

    /**
     * Deletes one profile-creation incitement item, either the female or the male variant, matched
     * by enum ordinal. beginGroup and endGroup keep the OR between the two types inside the
     * profile filter. Only the first match is deleted, so when both variants are stored one of
     * them remains; when neither is stored, nothing happens.
     */
    @Override
    public Completable deleteProfileCreationIncitementMessage(@NonNull String profileIdentifier) {
        return RealmService.realmAsCompletable(mRealmConfiguration,
                realm -> {
                    NewsItemDB item = realm.where(NewsItemDB.class)
                            .and().equalTo("profileIdentifier", profileIdentifier)
                            .and().beginGroup()
                            .equalTo("type", NewsFeedItemType.PROFILE_CREATION_INCITEMENT_FEMALE.ordinal())
                            .or().equalTo("type", NewsFeedItemType.PROFILE_CREATION_INCITEMENT_MALE.ordinal())
                            .endGroup()
                            .findFirst();
                    if (item != null) {
                        item.deleteFromRealm();
                    }
                    return null;
                });
    }

    /**
     * Deletes every item of the given type for the profile and resolves to how many there were, or
     * 0 when none matched. The size is read before the deletion loop, so it counts the rows
     * removed.
     */
    @Override
    public Single<Integer> deleteOpinionNewsFeedItem(@NonNull String profileIdentifier, int opinionType) {
        return RealmService.realmAsSingle(mRealmConfiguration,
                realm -> {
                    List<NewsItemDB> newsFeedList = realm.where(NewsItemDB.class)
                            .and().equalTo("profileIdentifier", profileIdentifier)
                            .and().equalTo("type", opinionType)
                            .findAll();
                    int res = newsFeedList.size();
                    for (NewsItemDB item : newsFeedList) {
                        item.deleteFromRealm();
                    }
                    return res;
                });
    }

    /**
     * Counts items of the given type for the profile by loading the matching rows and taking their
     * size; a null result counts as 0.
     */
    @Override
    public Single<Integer> countNewsByType(@NonNull String profileIdentifier, int newsTypeID) {
        return RealmService.realmAsSingle(mRealmConfiguration,
                realm -> {
                    RealmResults<NewsItemDB> newsList = realm.where(NewsItemDB.class)
                            .and().equalTo("profileIdentifier", profileIdentifier)
                            .and().equalTo("type", newsTypeID)
                            .findAll();
                    if (newsList != null) {
                        return newsList.size();
                    }
                    return 0;
                });
    }

    /**
     * Resolves to the first stored item of the type, converted to an app model. When none exists,
     * it resolves to a new, empty NewsFeedItem instead of failing.
     */
    @Override
    public Single<NewsFeedItem> findUniqueNewsByType(@NonNull String profileIdentifier, int newsTypeID) {
        return RealmService.realmAsSingle(mRealmConfiguration,
                realm -> {
                    NewsItemDB item = realm.where(NewsItemDB.class)
                            .and().equalTo("profileIdentifier", profileIdentifier)
                            .and().equalTo("type", newsTypeID)
                            .findFirst();
                    if (item != null) {
                        return item.toAppModel();
                    }
                    return new NewsFeedItem();
                });
    }

    /**
     * Inserts each converted synthesis item. As in saveNewsFeed, items whose id is already stored
     * are skipped and keep their stored values, but no id rewrite is done here.
     */
    @Override
    public Completable saveSynthesisNews(@NonNull String profileIdentifier, boolean profileSaved, @NonNull List<SynthesisNewsItem> synthesisNews) {
        return Single.fromCallable(() -> getDbObjects(SynthesisNewsItemDB.class, profileIdentifier, profileSaved, synthesisNews))
                .flatMapCompletable(synthesisNewsDB -> RealmService.realmAsCompletable(mRealmConfiguration,
                        realm -> {
                            for (SynthesisNewsItemDB newsItemDB : synthesisNewsDB) {
                                insert(realm, newsItemDB);
                            }
                            return null;
                        }));
    }

    /**
     * Replaces the stored synthesis item that has the same id, or inserts it when absent. The
     * rebuilt row uses the caller's profileSaved value.
     */
    @Override
    public Completable updateSynthesisNews(@NonNull String profileIdentifier, boolean profileSaved, @NonNull SynthesisNewsItem synthesisNews) {
        return Single.fromCallable(() -> new SynthesisNewsItemDB().fromAppModel(profileIdentifier, profileSaved, synthesisNews))
                .flatMapCompletable(newsItemDB -> RealmService.realmAsCompletable(mRealmConfiguration,
                        realm -> {
                            realm.insertOrUpdate(newsItemDB);
                            return null;
                        }));
    }

    /**
     * Returns the profile's non-removed synthesis items for one zone, with the newest startDate
     * first.
     */
    @Override
    public Single<List<SynthesisNewsItem>> getSynthesisNews(@NonNull String profileIdentifier, int zone) {
        return RealmService.realmAsSingle(mRealmConfiguration, realm -> realm.where(SynthesisNewsItemDB.class)
                .and().equalTo("profileIdentifier", profileIdentifier)
                .and().equalTo("removed", false)
                .and().equalTo("zone", zone)
                .sort("startDate", Sort.DESCENDING)
                .findAll())
                .map(this::getAppObjects);
    }

    /**
     * Uses the same filter and order as getSynthesisNews but loads only the first row, which is
     * the one with the latest startDate, and converts it.
     */
    @Override
    public Single<SynthesisNewsItem> getSynthesisFirstNews(@NonNull String profileIdentifier, int zone) {
        return RealmService.realmAsSingle(mRealmConfiguration,
                realm -> realm.where(SynthesisNewsItemDB.class)
                        .and().equalTo("profileIdentifier", profileIdentifier)
                        .and().equalTo("removed", false)
                        .and().equalTo("zone", zone)
                        .sort("startDate", Sort.DESCENDING)
                        .findFirst()
        )
                .map(SynthesisNewsItemDB::toAppModel);
    }

    /**
     * Deletes every synthesis item whose end date has been reached, comparing epoch milliseconds.
     * Unlike the news feed cleanup, the rows are not sorted, so every row is checked. Example: an
     * endDate equal to the current millisecond satisfies currentDate >= endDate and is deleted,
     * and an endDate of 0 is always deleted.
     */
    @Override
    public Completable cleanExpiredItemsFromSynthesisNews(@NonNull String profileIdentifier) {
        return RealmService.realmAsCompletable(mRealmConfiguration,
                realm -> {
                    RealmResults<SynthesisNewsItemDB> synthesisNews = realm.where(SynthesisNewsItemDB.class)
                            .and().equalTo("profileIdentifier", profileIdentifier)
                            .findAll();
                    long currentDate = new DateTime().getMillis();
                    for (SynthesisNewsItemDB item : synthesisNews) {
                        if (item != null) {
                            // si la date de fin du message est atteinte, le supprimer de la BD
                            if (currentDate >= item.getEndDate()) {
                                item.deleteFromRealm();
                            }
                        }
                    }
                    return null;
                });
    }

    /**
     * Inserts only dialog boxes that have a non-empty message and positive start and end dates;
     * TextUtils.isEmpty also rejects a null message. Boxes whose id is already stored are skipped
     * by insert, so a stored box already marked as displayed is not reset by a later save.
     */
    @Override
    public Completable saveDialogBoxes(@NonNull String profileIdentifier, boolean profileSaved, @NonNull List<DialogBoxItem> dialogBoxes) {
        return Single.fromCallable(() -> getDbObjects(DialogBoxDB.class, profileIdentifier, profileSaved, dialogBoxes))
                .flatMapCompletable(dialogBoxesDB -> RealmService.realmAsCompletable(mRealmConfiguration,
                        realm -> {
                            for (DialogBoxDB newsItemDB : dialogBoxesDB) {
                                if (!TextUtils.isEmpty(newsItemDB.getMessage())
                                        && newsItemDB.getStartDate() > 0
                                        && newsItemDB.getEndDate() > 0) {
                                    insert(realm, newsItemDB);
                                }
                            }
                            return null;
                        }));
    }

    /**
     * Rebuilds the box from the app model, sets displayed, and replaces the stored row that has
     * the same id, so every other field is also taken from the app model. If no row has that id, a
     * new one is inserted.
     */
    @Override
    public Completable setDialogBoxDisplayed(@NonNull String profileIdentifier, boolean profileSaved, @NonNull DialogBoxItem dialogBoxItem) {
        return Single.fromCallable(() -> new DialogBoxDB().fromAppModel(profileIdentifier, profileSaved, dialogBoxItem))
                .flatMapCompletable(dialogBoxesDB -> RealmService.realmAsCompletable(mRealmConfiguration,
                        realm -> {
                            dialogBoxesDB.setDisplayed(true);
                            realm.insertOrUpdate(dialogBoxesDB);
                            return null;
                        }));
    }

    /**
     * Returns the profile's boxes that have not been displayed yet, ordered by type ascending,
     * then by newest startDate first within each type.
     */
    @Override
    public Single<List<DialogBoxItem>> getDialogBoxes(@NonNull String profileIdentifier) {
        return RealmService.realmAsSingle(mRealmConfiguration,
                realm -> realm.where(DialogBoxDB.class)
                        .and().equalTo("profileIdentifier", profileIdentifier)
                        .and().equalTo("displayed", false)
                        .sort("type", Sort.ASCENDING, "startDate", Sort.DESCENDING)
                        .findAll())
                .map(this::getAppObjects);
    }

    /**
     * Deletes boxes that are outside their display window, whether the window has ended or has not
     * yet started. Boxes with a non-positive start or end date are kept. Example: a box starting
     * tomorrow makes currentDate.before(start) true and is deleted now. A box whose end date
     * equals the current millisecond is kept, because after() is strict, and a box with endDate 0
     * is always kept.
     */
    @Override
    public Completable cleanExpiredDialogBoxItems(@NonNull String profileIdentifier) {
        return RealmService.realmAsCompletable(mRealmConfiguration,
                realm -> {
                    RealmResults<DialogBoxDB> dialogBoxes = realm.where(DialogBoxDB.class)
                            .and().equalTo("profileIdentifier", profileIdentifier)
                            .findAll();
                    Date currentDate = new Date();
                    for (DialogBoxDB item : dialogBoxes) {
                        boolean isDateValid = item.getEndDate() > 0 && item.getStartDate() > 0;
                        boolean isClosed = currentDate.after(new Date(item.getEndDate()))
                                || currentDate.before(new Date(item.getStartDate()));
                        // si le message est hors de sa période d'affichage, le supprimer de la BD
                        if (isDateValid && isClosed) {
                            item.deleteFromRealm();
                        }
                    }
                    return null;
                });
    }

    /**
     * Returns non-removed news items whose showDialogBox field holds the string "O" and whose
     * dialog has not been displayed yet.
     */
    @Override
    public Single<List<NewsFeedItem>> getNewsItemsWithDialogBox(@NonNull String profileIdentifier) {
        return RealmService.realmAsSingle(mRealmConfiguration,
                realm -> realm.where(NewsItemDB.class)
                        .and().equalTo("profileIdentifier", profileIdentifier)
                        .and().equalTo("removed", false)
                        .and().equalTo("showDialogBox", "O")
                        .and().equalTo("dialogBoxDisplayed", false)
                        .findAll()
        )
                .map(this::getAppObjects);
    }

    /**
     * Sets dialogBoxDisplayed on every item of the profile, not only on those returned by
     * getNewsItemsWithDialogBox, changing the managed rows in place inside the Realm block.
     */
    @Override
    public Completable setDialogBoxesDisplayedForNews(@NonNull String profileIdentifier) {
        return RealmService.realmAsCompletable(mRealmConfiguration,
                realm -> {
                    RealmResults<NewsItemDB> results = realm.where(NewsItemDB.class)
                            .and().equalTo("profileIdentifier", profileIdentifier)
                            .findAll();

                    for (NewsItemDB newsItemDB : results) {
                        newsItemDB.setDialogBoxDisplayed(true);
                    }

                    return null;
                });
    }

    /**
     * Deletes the profile's rows from all three tables within a single Realm block.
     */
    @Override
    public Completable deleteDataForProfile(@NonNull String profileIdentifier) {
        return RealmService.realmAsCompletable(mRealmConfiguration,
                realm -> {
                    realm.where(NewsItemDB.class)
                            .and().equalTo("profileIdentifier", profileIdentifier).findAll()
                            .deleteAllFromRealm();
                    realm.where(SynthesisNewsItemDB.class)
                            .and().equalTo("profileIdentifier", profileIdentifier).findAll()
                            .deleteAllFromRealm();
                    realm.where(DialogBoxDB.class)
                            .and().equalTo("profileIdentifier", profileIdentifier).findAll()
                            .deleteAllFromRealm();
                    return null;
                });
    }

    /**
     * Deletes, across every profile, all rows in the three tables whose profileSaved is still
     * false.
     */
    @Override
    public Completable cleanUnmemorizedProfilesData() {
        return RealmService.realmAsCompletable(mRealmConfiguration,
                realm -> {
                    realm.where(NewsItemDB.class)
                            .and().equalTo("profileSaved", false).findAll()
                            .deleteAllFromRealm();
                    realm.where(SynthesisNewsItemDB.class)
                            .and().equalTo("profileSaved", false).findAll()
                            .deleteAllFromRealm();
                    realm.where(DialogBoxDB.class)
                            .and().equalTo("profileSaved", false).findAll()
                            .deleteAllFromRealm();
                    return null;
                });
    }

    /**
     * Marks all of the profile's rows in the three tables as saved by changing them in place, so
     * that cleanUnmemorizedProfilesData no longer deletes them. This affects only the rows stored
     * at the time of the call.
     */
    @Override
    public Completable persistDataForProfile(@NonNull String profileIdentifier) {
        return RealmService.realmAsCompletable(mRealmConfiguration,
                realm -> {
                    // news feed
                    for (NewsItemDB newsItemDB : realm.where(NewsItemDB.class)
                            .and().equalTo("profileIdentifier", profileIdentifier).findAll()) {
                        newsItemDB.setProfileSaved(true);
                    }
                    // synthèses
                    for (SynthesisNewsItemDB synthNewsItemDB : realm.where(SynthesisNewsItemDB.class)
                            .and().equalTo("profileIdentifier", profileIdentifier).findAll()) {
                        synthNewsItemDB.setProfileSaved(true);
                    }
                    // boites de dialogue
                    for (DialogBoxDB dialogBoxDB : realm.where(DialogBoxDB.class)
                            .and().equalTo("profileIdentifier", profileIdentifier).findAll()) {
                        dialogBoxDB.setProfileSaved(true);
                    }
                    return null;
                });
    }
}
